/*
 * Contract for avatar animations: expose the backing ValueAnimator and accept an
 * AvatarView.AnimatorInterface.
 */
package xyz.dorlebex.avvylib.animation

import android.animation.ValueAnimator
import xyz.dorlebex.avvylib.AvatarView

interface AvatarAnimation {
    val baseAnimator: ValueAnimator
    fun setAnimatorInterface(animatorInterface: AvatarView.AnimatorInterface)
}
