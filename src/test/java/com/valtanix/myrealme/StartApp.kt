package com.valtanix.myrealme

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app from its launcher activity under Robolectric
 * against the backend stand-in, prints the screen it settles on and saves a screenshot of it
 * (system property myrealme.screenshot, default target/screenshot.png), drawn by Robolectric's
 * native graphics. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = if (System.getProperty("myrealme.baseUrl") == null) Backend.start() else null
        try {
            val activity = AppRunner.launch()
            val lines = ArrayList<String>()
            lines.add("SCREEN activity=" + activity.javaClass.name)
            AppRunner.fragments(activity).forEach { lines.add("SCREEN fragment=" + it.javaClass.name) }
            val out = File("target/start.txt")
            out.writeText(lines.joinToString("\n", postfix = "\n"))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("myrealme.screenshot") ?: "target/screenshot.png")
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            out.appendText("SCREEN screenshot=" + file.absolutePath + "\n")
        } finally {
            backend?.close()
        }
    }
}
