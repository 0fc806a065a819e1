/*
 * Keeps weak references to the app's activities so callers can get the newest live activity or
 * finish them all. Once register attaches the callbacks to an Application, each created activity
 * is appended and each destroyed one is removed. All other lifecycle events are ignored. Adding
 * and removing throw unless called on the main thread.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import java.lang.ref.WeakReference

class ActivityTracker {

    /**
     * Kept in creation order, so the last live entry is the newest. Weak references do not keep
     * activities alive, and readers skip cleared entries.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) = addActivity(activity)

        override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

        override fun onActivityResumed(activity: Activity) = Unit
    }

    private fun addActivity(activity: Activity) {
        // Throws IllegalStateException off the main thread, because the plain list has no locking
        // of its own.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must in Main Thread!" }
        activities += WeakReference(activity)
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun removeActivity(activity: Activity) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must in Main Thread!" }
        activities.removeReference(activity)
    }

    private fun <T> MutableList<WeakReference<T>>.removeReference(needle: T) {
        // Matches by identity, not equals. If no live reference points at needle, nothing changes,
        // and only the first match is removed.
        val needleRef = firstOrNull { it.get() === needle } ?: return
        remove(needleRef)
    }

    // Most recently created activity that is still alive
    fun topActivity() = activities.reversed().mapNotNull { it.get() }.firstOrNull()

    // Finishes every tracked activity that is still alive; each leaves the list when destroyed
    fun finishAll() = activities.mapNotNull { it.get() }.forEach { it.finish() }
}
