/*
 * The library kinds of the shrinker-merged MultiFactory: kind 15 is the Preferences DataStore's
 * file-to-path producer, 21 okio's class-loader resource file system (roots and jar files as zip
 * file systems), 22 an iterator producer, 25 and 26 navigation's graph inflater and deep link, and
 * the last branch NavHostFragment's own NavController set-up on the fragment's obfuscated members;
 * kind 18 calls RewardsFragment2.S(), an obfuscated Fragment member. The real libraries hold these,
 * so this file stays out of the build (see build/left-out.txt).
 */
package app.dashboard.ui

import app.auth.listeners.UiAction
import app.community.FragmentStoreSupplierLibraryBranches
import app.rewards2.RewardsFragment2
import app.ui.binding.CreatePostFragment
import app.ui.contract.Controller
import app.profile.ChangePasswordFragment
import com.google.android.gms.internal.mlkit_vision_barcode.S0_2
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import androidx.fragment.app.L_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import filesystem.ZipArchiveFileSystem
import navigation.BackStackEntryState
import navigation.DeepLinkSpec
import navigation.GraphInflater
import navigation.NavigationController
import navigation.NavigationViewModel
import navigators.FragmentDestinationNavigator
import navigators.FragmentDialogNavigator
import paths.PathFactory
import resources.ResourceFilter
import viewmodel.EmptyCreationExtras
import zip.CentralDirectoryRecord
import zip.ClassLoaderHolder
import zip.ZipFileEntry
import zip.ZipReader
import java.io.File
import java.io.IOException
import java.net.URI

class MultiFactoryLibraryBranches(val kind: Int, val arg: Any?) : () -> Any? {
    /**
     * Any kind above 26, and any negative kind, falls into the final branch, which expects a
     * NavHostFragment.
     */
    override fun invoke(): Any? = when (kind) {
        // The supplier's File becomes a path only when its extension is exactly
        // "preferences_pb"; any other result makes check throw IllegalStateException, so no path
        // is built.
        15 -> (arg as FragmentStoreSupplierLibraryBranches).let { f ->
            val file = f.invoke() as File
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension" +
                    " for Preferences file: preferences_pb"
            }
            PathFactory.fromFile(file.absoluteFile)
        }

        18 -> (arg as UiAction).let {
            val f = it.target as RewardsFragment2
            f.S()
        }

        // Returns pairs of file system and path: first every class loader root reached through a
        // file URL, then one zip-backed file system for each jar whose manifest is visible, each
        // paired with ClassLoaderHolder.root.
        21 -> (arg as ClassLoaderHolder).let { h ->
            val classLoader = h.classLoader

            // An empty resource name lists the loader's root locations; roots with any protocol
            // other than file are dropped here, and jars are picked up through their manifests
            // below.
            val urls = classLoader.getResources("").toList()
                .mapNotNull { if (it.protocol == "file") Pair(h.fileSystem, PathFactory.fromFile(File(it.toURI()))) else null }

            val jars = classLoader.getResources("META-INF/MANIFEST.MF").toList()
                .mapNotNull {
                    val url = it.toString()
                    // Only manifests inside local jar files count, and a URL with no "!" separator
                    // is skipped instead of failing.
                    if (!url.startsWith("jar:file:")) return@mapNotNull null
                    val separator = url.lastIndexOf("!")
                    if (separator == -1) return@mapNotNull null
                    // Index 4 drops "jar:", so "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF"
                    // becomes "file:/libs/a.jar".
                    val path = url.substring(4, separator)
                    val file = PathFactory.fromFile(File(URI.create(path)))
                    val zipFileSystem = h.fileSystem.openReadOnly(file).use { handle ->
                        var scanOffset = handle.size() - 22
                        // On a signature match the fields read take 4+2+2+2+2+4+4+2 = 22 bytes, so
                        // the scan starts 22 bytes before the end; a file shorter than that is
                        // rejected.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=${handle.size()}")
                        }
                        // The backward scan covers at most 65536 bytes, which is room for a
                        // comment up to 0xffff long, and never goes below offset 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var commentLength = 0
                        lateinit var record: CentralDirectoryRecord
                        // Scan backwards for the end of central directory record.
                        while (true) {
                            // A new source is opened at each candidate offset and closed in
                            // finally, so a miss moves back one byte without leaving a source
                            // open.
                            val source = S0_2.a(handle.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Masking reads the shorts as unsigned, so a stored 0xFFFF is
                                    // 65535 and not -1.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // These 4 bytes hold the central directory size, which is not
                                    // needed because entries are walked by count.
                                    source.skip(4L)
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentLength = 0xffff and source.readShortLe().toInt()
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                    // This only moves past the comment; its text is thrown away
                                    // and only its length is kept.
                                    source.readUtf8(commentLength.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            scanOffset -= 1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        var index = 0L
                        // A zip64 locator may precede the end of central directory record.
                        val locatorOffset = scanOffset - 20
                        if (locatorOffset > 0L) {
                            S0_2.a(handle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val zip64Disk = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    S0_2.a(handle.source(zip64RecordOffset)).use { zip64 ->
                                        val signature = zip64.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected ${ZipReader.toHex(101075792)} but was ${ZipReader.toHex(signature)}"
                                            )
                                        }
                                        // This passes the 8-byte record size and the two 2-byte
                                        // version fields.
                                        zip64.skip(12L)
                                        val diskNumber = zip64.readIntLe()
                                        val centralDirectoryDisk = zip64.readIntLe()
                                        val entryCount = zip64.readLongLe()
                                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64.skip(8L)
                                        val centralDirectoryOffset = zip64.readLongLe()
                                        // The zip64 record does not repeat the comment length, so
                                        // the earlier value is kept.
                                        record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                    }
                                }
                            }
                        }

                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ZipFileEntry>()
                        S0_2.a(handle.source(centralDirectoryOffset)).use { source ->
                            val entryCount = record.entryCount
                            // index counts entries read, not entries kept, so readEntry must
                            // consume exactly one directory entry on each call.
                            while (index < entryCount) {
                                val entry = ZipReader.readEntry(source)
                                // A local header at or past the central directory start points
                                // into the directory, so the whole archive is rejected.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Rejected entries are still read, which moves the source forward,
                                // but they are left out of the index.
                                if (ResourceFilter.accepts(entry.path)) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        ZipArchiveFileSystem(file, h.fileSystem, ZipReader.buildIndex(entries))
                    }
                    Pair(zipFileSystem, ClassLoaderHolder.root)
                }

            // Directory roots come before jars in the result.
            urls + jars
        }

        // A new iterator is made on each invoke, so calling it again starts over from the first
        // element.
        22 -> (arg as ArrayList<*>).iterator()
        25 -> (arg as NavigationController).let { k ->
            GraphInflater(k.context, k.navigatorProvider)
        }

        26 -> DeepLinkSpec(arg as String, null, null)
        else -> (arg as NavHostFragment).let { fragment ->
            val context = fragment.l() ?: error("NavController cannot be created before the fragment" +
                    " is attached")
            // Setup runs in this order: lifecycle owner, view model, navigators, saved state,
            // state providers, and the graph last, so the fields restored from saved state are
            // already set when setGraph runs.
            NavigationController(context).apply {
                // The observer moves from the old owner to the fragment, so the controller
                // observes only one lifecycle; if the fragment is already the owner, this step is
                // skipped so it is not registered twice.
                if (fragment != lifecycleOwner) {
                    lifecycleOwner?.a()?.f(lifecycleObserver)
                    lifecycleOwner = fragment
                    fragment.I0.a(lifecycleObserver)
                }
                val k = fragment.h()
                val factory = NavigationViewModel.FACTORY
                val extras = EmptyCreationExtras.INSTANCE
                // The view model comes from the store under the default key built from the
                // qualified class name; it is replaced only if it differs from the current one,
                // and only while the back stack is empty.
                if (viewModel != CreatePostFragment(
                        k,
                        factory,
                        extras,
                    )
                        .get(
                            NavigationViewModel::class,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:${NavigationViewModel::class
                                .qualifiedName ?: throw IllegalArgumentException(
                                    "Local and anonymous classes can not be ViewModels")}",
                        ) as NavigationViewModel
                ) {
                    check(backStackEntries.isEmpty()) { "ViewModelStore should be set before setGraph call" }

                    viewModel = CreatePostFragment(
                        k,
                        factory,
                        extras,
                    ).get(NavigationViewModel::class, "androidx.lifecycle.ViewModelProvider" +
                            ".DefaultKey:${NavigationViewModel::class.qualifiedName ?: throw IllegalArgumentException(
                                "Local and anonymous classes can not be ViewModels")}") as NavigationViewModel
                }
                FragmentDialogNavigator(fragment.R(), fragment.k()).let(navigatorProvider::addNavigator)
                // Falls back to the default container id when the fragment has none.
                FragmentDestinationNavigator(fragment.R(), fragment.k(), fragment.q0.let { id -> if (id == 0 || id == -1) 2131362362 else
                    id }).let(navigatorProvider::addNavigator)
                (fragment.M0.V as Controller).consumeRestoredState("android-support-nav:fragment:navControllerState")?.let {
                    // The class loader is set before the parcelable arrays are read, so their
                    // classes can be found.
                    it.classLoader = context.classLoader
                    navigatorStateToRestore = it.getBundle("android-support-nav:controller:navigatorState")
                    backStackToRestore = it.getParcelableArray("android-support-nav:controller:backStack")
                    // Clearing first means the restored states replace the old ones instead of
                    // merging with them.
                    backStackStates.clear()
                    val destIds = it.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = it.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists are paired by position, so ids must be at least as long as
                    // destIds.
                    if (destIds != null && ids != null) {
                        destIds.forEachIndexed { index, destId -> backStackIds[destId] = ids[index] }
                    }
                    // Each id keys its own array; ids with no array are skipped, and any element
                    // that is not a BackStackEntryState makes the cast throw.
                    it.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach {
                            id ->
                        val parcelables = it.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (parcelables != null) {
                            val states = ArrayDeque<BackStackEntryState>(parcelables.size)
                            for (parcelable in parcelables) {
                                states.addLast(parcelable as BackStackEntryState)
                            }
                            backStackStates[id] = states
                        }
                    }
                    // When the key is missing, getBoolean returns false.
                    deepLinkHandled = it.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                (fragment.M0.V as Controller).registerStateProvider(
                    "android-support-nav:fragment:navControllerState", L_2(2, this))
                (fragment.M0.V as Controller).consumeRestoredState("android-support-nav:fragment:graphId")?.let {
                    // Writing the saved id into T0 makes a restored graph take precedence over the
                    // fragment's arguments.
                    fragment.T0 = it.getInt("android-support-nav:fragment:graphId")
                }
                (fragment.M0.V as Controller).registerStateProvider(
                    "android-support-nav:fragment:graphId", L_2(3, fragment))
                val graphId = fragment.T0
                // A graph id of 0 means none; only then are the arguments checked, and if those
                // hold no nonzero id, no graph is set.
                if (graphId != 0) {
                    setGraph(
                        graphInflater.value.inflate(graphId),
                        null,
                    )
                } else {
                    val arguments = fragment.X
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        setGraph(
                            graphInflater.value.inflate(argumentGraphId),
                            startDestinationArgs,
                        )
                    }
                }
            }
        }
    }
}
