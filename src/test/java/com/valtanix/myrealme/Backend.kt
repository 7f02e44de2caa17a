package com.valtanix.myrealme

import java.io.BufferedReader
import org.json.JSONObject
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * The backend stand-in of stubs/server.py on a free loopback port, with the app's base URL
 * setting pointed at it. The server's log (OTP codes among it) is kept in [log].
 */
class Backend private constructor(private val process: Process, val port: Int) : AutoCloseable {

    val baseUrl = "http://127.0.0.1:$port/api/mobile/"
    val log = StringBuffer()

    init {
        Thread {
            BufferedReader(InputStreamReader(process.errorStream)).forEachLine { log.append(it).append('\n') }
        }.apply { isDaemon = true }.start()
    }

    /** The last OTP code the server logged for [account]. */
    fun otpFor(account: String): String? =
        Regex("OTP for ${Regex.escape(account)}: (\\d+)").findAll(log).lastOrNull()?.groupValues?.get(1)

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }

    companion object {
        private val root get() = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/server.py").exists() }

        /** Starts the stand-in on a copy of stubs/seed.json as [edit] changes it. */
        fun startOnSeed(edit: (JSONObject) -> Unit): Backend {
            val seed = JSONObject(File(root, "stubs/seed.json").readText()).also(edit)
            val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
            return start("--seed", file.path)
        }

        fun start(vararg args: String): Backend {
            val process = ProcessBuilder(listOf("python3", File(root, "stubs/server.py").path, "--port", "0") + args)
                .start()
            val first = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                ?: error("the backend stand-in did not start")
            val backend = Backend(process, first.removePrefix("LISTENING ").trim().toInt())
            System.setProperty("myrealme.baseUrl", backend.baseUrl)
            return backend
        }
    }
}
