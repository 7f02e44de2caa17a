/*
 * Library-internal branches (Material, AndroidX activity/camera/futures/core/emoji/fragment/lifecycle
 * internals) that the shrinker merged into TaskDispatcher; the real libraries run these themselves,
 * so this file stays out of the build.
 */
package app.auth.listeners

private fun TaskDispatcher.libraryBranches() {
    when (caseIndex) {
            5 -> (target as TextInputLayout).V.requestLayout()

            7 -> {
                val helper = target as androidx.activity.m_2
                val runnable = helper.T
                // The stored runnable runs once and is cleared, so a later dispatch with this
                // index does nothing until T is set again.
                if (runnable != null) {
                    runnable.run()
                    helper.T = null
                }
            }

            8 -> androidx.activity.q_2.b(target as androidx.activity.q_2)

            9 -> (target as androidx.camera.camera2.internal.compat.w_2).b.onCameraAccessPrioritiesChanged()

            10 -> {
                val holder = target as androidx.camera.core.imagecapture.g_2
                (holder.b as androidx.camera.core.imagecapture.h_2).javaClass
            }

            11 -> (target as androidx.camera.core.imagecapture.m_2).b()

            12 -> {
                val holder = target as androidx.camera.camera2.internal.z_2
                if (holder.c.A0_3 == 4) {
                    holder.c.K(false)
                }
            }

            13 -> {
                val holder = target as androidx.camera.camera2.internal.e0
                val internalCamera = holder.S as androidx.camera.camera2.internal.F_2
                if (internalCamera.A0_3 == 9) {
                    internalCamera.C()
                }
            }

            14 -> (target as androidx.concurrent.futures.n_2<*>).cancel(true)

            15 -> (target as ScheduledFuture<*>).cancel(true)

            16 -> {
                @Suppress("UNCHECKED_CAST")
                (target as androidx.concurrent.futures.k_2<Any?>).a(null)
            }

            18 -> {
                val node = target as androidx.camera.core.processing.d_2
                node.j = true
                node.a()
            }

            19 -> (target as androidx.camera.core.impl.p0_2).a()

            20 -> (target as androidx.camera.core.impl.a0_2).b()

            21 -> {
                val holder = target as ProcessorHolder
                // When processorMap is null, nothing is called.
                val map = holder.processorMap as androidx.camera.core.processing.r_2?
                map?.values?.forEach { (it as androidx.camera.core.processing.o_2).b() }
            }

            22 -> (target as androidx.camera.view.h_2).b()

            23 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 up, the built-in recreate is used directly.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Only on API 26 and 27 does the code call the reflective method in f_2.f.
                        // On older levels it keeps recreate but still wraps it with the callbacks
                        // below.
                        val needsRelaunch = sdkInt == Build.VERSION_CODES.O ||
                                sdkInt == Build.VERSION_CODES.O_MR1
                        val relaunchMethod = androidx.core.app.f_2.f
                        var recreated = false
                        // The reflective path is tried only if the needed members are present. If
                        // relaunchMethod is missing on 26/27, or both e and d are null, recreated
                        // stays false.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (androidx.core.app.f_2.e != null || androidx.core.app.f_2.d != null)
                        ) {
                            recreated = try {
                                val token = androidx.core.app.f_2.c.get(activity)
                                val activityThread =
                                    if (token != null) androidx.core.app.f_2.b.get(activity) else null
                                if (token == null || activityThread == null) {
                                    false
                                } else {
                                    val application = activity.application
                                    val callbacks = androidx.core.app.e_2(activity)
                                    // The callbacks are registered before the relaunch, and an
                                    // action built from them and the token is posted to handler g
                                    // first.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = androidx.core.app.f_2.g
                                    handler.post(
                                        com.google.android.gms.internal.mlkit_vision_barcode.m0_2(callbacks, 3, token)
                                    )
                                    // Because the second post sits in a finally block, it is
                                    // queued even when the relaunch or recreate throws.
                                    try {
                                        if (needsRelaunch) {
                                            relaunchMethod.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(
                                            com.google.common.util.concurrent.x_2(application, 3, callbacks)
                                        )
                                    }
                                    true
                                }
                            } catch (t: Throwable) {
                                false
                            }
                        }
                        // Plain recreate when the reflective path is unavailable or failed
                        if (!recreated) activity.recreate()
                    }
                }
            }

            24 -> {
                val loader = target as androidx.emoji2.text.x_2
                // h is read under the lock on d. When it is already null, the branch returns
                // without fetching fonts and reports nothing.
                val alive = synchronized(loader.d) { loader.h != null }
                if (!alive) return

                val failure: Throwable = try {
                    val requestResult = loader.b()
                    val status = requestResult.e
                    if (status == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any nonzero status aborts the load. For example, a status of 1 produces the
                    // message "fetchFonts result is not OK. (1)", which is passed to onFailed
                    // below.
                    if (status != 0) throw RuntimeException("fetchFonts result is not OK. ($status)")

                    // Every beginSection is paired with an endSection in a finally block, so the
                    // trace sections stay balanced even when typeface or metadata creation throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo: EmojiMetadata = try {
                        loader.c!!.javaClass
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val newTypeface: Typeface? = try {
                            androidx.core.graphics.g_2.a.f(loader.a, arrayOf(requestResult), 0)
                        } finally {
                            Trace.endSection()
                        }

                        val b = androidx.core.graphics.m_2.m(loader.a, requestResult.a)

                        // Both the typeface and the buffer from m_2.m must be non-null, otherwise
                        // the load fails with "Unable to open file."
                        if (b == null || newTypeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(newTypeface, MetadataFactory.create(b))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Success is reported under the same lock as the check above, and h is re-read
                    // as nullable in case it was cleared meanwhile. The early return skips the
                    // failure path.
                    synchronized(loader.d) {
                        loader.h?.onLoaded(metadataRepo)
                    }
                    loader.a()
                    return
                } catch (t: Throwable) {
                    t
                }
                // Every exception thrown above reaches this point and is delivered to onFailed.
                // loader.a() runs after both success and failure.
                synchronized(loader.d) {
                    loader.h?.onFailed(failure)
                }
                loader.a()
            }

            25 -> {
                val fragment = target as androidx.fragment.app.C_2
                val controller = fragment.J0
                val bundle = fragment.V
                // The bundle in V is handed over once and then cleared, so a repeated run passes
                // null.
                controller.X.f(bundle)
                fragment.V = null
            }

            26 -> {
                val list = target as androidx.fragment.app.d0_2
                for (operation in list.o as ArrayList<androidx.fragment.app.Y_2>) operation.javaClass
            }

            27 -> {
                val dispatcher = target as androidx.lifecycle.N_2
                val currentResumed = dispatcher.T
                val lifecycle = dispatcher.X

                // Both events can fire in one run. For example, with T = 0 and S = 0, ON_PAUSE is
                // dispatched and then ON_STOP, because U has just been set.
                if (currentResumed == 0) {
                    dispatcher.U = true
                    lifecycle.d(androidx.lifecycle.o_2.ON_PAUSE)
                }

                if (dispatcher.S == 0 && dispatcher.U) {
                    lifecycle.d(androidx.lifecycle.o_2.ON_STOP)
                    dispatcher.V = true
                }
            }

            else -> (target as CarouselLayoutManager).U0()
    }
}
