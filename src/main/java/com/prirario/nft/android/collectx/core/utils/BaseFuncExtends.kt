/*
 * Extension helpers for the core UI layer: lazy view lookup, toolbar setup, countdown text, clear
 * and password-eye buttons for an EditText, and fragment transactions. The DSL helpers create a
 * listener or span builder, run the caller's block on it, then attach it to the view. Toolbar
 * helpers return quietly when the layout has no base_app_toolbar view. Replaced fragments are
 * tagged with a suffixed class name, while back-stack entries use the bare class name that
 * popBackStack looks up.
 */
package com.prirario.nft.android.collectx.core.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.core.R
import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.core.ui.BaseCoreFragment
import com.prirario.nft.lib.android.core.XCoreActivity
import com.prirario.nft.lib.android.core.XCoreFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Resolved on first access and then cached; throws if rootView is still null at that point or the
 * id is not in the layout, so read it only after the fragment's view exists.
 */
inline fun <reified T: View> BaseCoreFragment.lazyFindView(@IdRes id: Int): Lazy<T> = lazy {
    rootView?.findViewById<T>(id)!!
}

inline fun <reified T: View> BaseCoreActivity.lazyFindView(@IdRes id: Int) = lazy<T> {
    findViewById<T>(id)!!
}

/**
 * Just runs the block and returns the Lazy it produces.
 */
inline fun <T> lazyFindView(crossinline block: () -> Lazy<T>) = block.invoke()

/**
 * Null and empty both yield an empty string; anything else is returned as is.
 */
fun String?.getSafeStr() = if (TextUtils.isEmpty(this)) ""  else this.toString()

@SuppressLint("ClickableViewAccessibility")
fun TextView.buildSpannableString(init: DslSpannableStringBuilder.() -> Unit) {
    val builder = DslSpannableStringBuilderImpl()
    builder.init()
    // LinkMovementMethod is needed for clickable spans in the built text to receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = builder.build()
}

fun TabLayout.addOnTabSelectedListenerDslImpl(init: OnTabSelectedListenerDslImpl.() -> Unit) {
    val tabSelectedListenerDslImpl = OnTabSelectedListenerDslImpl()
    tabSelectedListenerDslImpl.init()
    addOnTabSelectedListener(tabSelectedListenerDslImpl)
}

fun TextView.addTextChangedListenerDsl(init: TextWatcherDslImpl.() -> Unit) {
    val textWatcherDslImpl = TextWatcherDslImpl()
    textWatcherDslImpl.init()
    addTextChangedListener(textWatcherDslImpl)
}

fun BaseCoreActivity.setToolbarTitle(@StringRes title: Int) {
    setToolbarTitle(getString(title))
}

fun BaseCoreActivity.setToolbarTitle(title: String = "") {
    // A layout without the toolbar is skipped; once the toolbar exists, the title view is expected
    // to exist too.
    findViewById<View>(R.id.base_app_toolbar) ?: return
    findViewById<TextView>(R.id.base_app_title).text = title
}

fun BaseCoreActivity.initToolbar(@StringRes title: Int) {
    initToolbar(getString(title))
}

fun BaseCoreActivity.initToolbar(title: String = "") {
    findViewById<View>(R.id.base_app_toolbar) ?: return
    findViewById<TextView>(R.id.base_app_title).text = title
    findViewById<ImageView>(R.id.base_app_back).setOnClickListener {
        onBackPressed()
    }
}

fun BaseCoreFragment.setToolbarTitle(@StringRes title: Int) {
    setToolbarTitle(getString(title))
}

fun BaseCoreFragment.setToolbarTitle(title: String = "") {
    val root = rootView ?: return
    val toolbar = root.findViewById<View>(R.id.base_app_toolbar) ?: return
    root.findViewById<TextView>(R.id.base_app_title).text = title
}

fun BaseCoreFragment.initToolbar(@StringRes title: Int) {
    initToolbar(getString(title))
}


/**
 * The back click prefers the hosting activity's onBackPressed and falls back to the fragment's own
 * only when it is detached.
 */
fun BaseCoreFragment.initToolbar(title: String = "") {
    val root = rootView ?: return
    val toolbar = root.findViewById<View>(R.id.base_app_toolbar) ?: return
    root.findViewById<TextView>(R.id.base_app_title).text = title
    root.findViewById<ImageView>(R.id.base_app_back).setOnClickListener {
        if (activity != null) {
            activity?.onBackPressed()
        } else {
            onBackPressed()
        }
    }
}

/**
 * Splits the time into whole minutes and leftover seconds for a two-argument format string, e.g.
 * 125000 ms gives 2 and 125 - 120 = 5.
 */
fun TextView.showCountDownTime(@StringRes text: Int, millisUntilFinished: Long) {
    this.text = resources.getString(text, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(
            millisUntilFinished
        ))
    )
}

/**
 * Passes hours, minutes within the hour and seconds within the minute, e.g. 3725000 ms gives 1, 62
 * - 60 = 2 and 3725 - 3720 = 5.
 */
fun TextView.showCountDownTime3(@StringRes text: Int, millisUntilFinished: Long) {
    this.text = resources.getString(text, TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
        (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
    )
}

fun EditText.beLinkedClear(clear: View) {
    clear.setOnClickListener {
        setText("")
    }
    // Visibility changes only on text changes, so the clear view keeps its initial visibility
    // until the first edit.
    addTextChangedListenerDsl {
        onTextChanged { text, _, _, _ ->
            clear.visibility = if (TextUtils.isEmpty(text)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}

fun EditText.beLinkedPasswordEye(eyeView: View) {
    eyeView.setOnClickListener { v ->
        v.isSelected = !v.isSelected
        // A selected eye shows the password in plain text; unselecting it masks the text again.
        transformationMethod = if (v.isSelected) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        if (text != null) {
            // Puts the cursor at the end after the transformation is swapped.
            setSelection(length())
        }
    }
}

@SuppressLint("ResourceType")
fun XCoreFragment<*>.replaceMyselfToActivityWithAnim(activity: FragmentActivity, @IdRes container: Int, addToBackStack: Boolean = false, isPushAnim: Boolean = true) {
    // Tag is the class name plus a per-instance suffix
    val simpleName = String.format(Locale.US, "%s:%d", javaClass.simpleName, hashCode() % 65535)
    val fragmentManager = activity.supportFragmentManager
    // Any fragment already holding this tag is removed in the same transaction before the replace.
    val existFragment = fragmentManager.findFragmentByTag(simpleName)
    val transaction = fragmentManager.beginTransaction()
    if (isPushAnim) {
        // Enter and exit animations for the push, then the reverse pair used when the transaction
        // is popped.
        transaction.setCustomAnimations(R.anim.anim_enter_right_to_left,
            R.anim.anim_exit_right_to_left,
            R.anim.anim_enter_left_to_right,
            R.anim.anim_exit_left_to_right
        )
    } else {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }
    if (existFragment != null) {
        transaction.remove(existFragment)
    }
    if (addToBackStack) {
        // The back-stack entry is named by the bare class name, which popBackStack(clazz) matches.
        transaction.addToBackStack(javaClass.simpleName)
    }
    // commitAllowingStateLoss lets this run after the activity has saved its state, but the change
    // can then be lost on restore.
    transaction.replace(container, this, simpleName).commitAllowingStateLoss()
}

/**
 * Same replacement inside the given fragment's child manager, always with the push animations and
 * never added to the back stack.
 */
fun XCoreFragment<*>.replaceMyselfToFragmentWithAnim(fragment: Fragment, @IdRes container: Int) {
    val simpleName = String.format(Locale.US, "%s:%d", javaClass.simpleName, hashCode() % 65535)
    val fragmentManager = fragment.childFragmentManager
    val existFragment = fragmentManager.findFragmentByTag(simpleName)
    val transaction = fragmentManager.beginTransaction()
    transaction.setCustomAnimations(R.anim.anim_enter_right_to_left,
        R.anim.anim_exit_right_to_left,
        R.anim.anim_enter_left_to_right,
        R.anim.anim_exit_left_to_right
    )
    if (existFragment != null) {
        transaction.remove(existFragment)
    }
    transaction.replace(container, this, simpleName).commitAllowingStateLoss()
}

fun XCoreActivity<*>.popBackStack(clazz: Class<out Fragment>, isInclusive: Boolean = true) {
    // Inclusive also pops the named entry; 0 pops down to it and keeps it. Nothing is popped if no
    // entry has that name.
    supportFragmentManager.popBackStackImmediate(clazz.simpleName, if (isInclusive) {
        FragmentManager.POP_BACK_STACK_INCLUSIVE
    } else {
        0
    })
}

fun XCoreFragment<*>.popBackStack(clazz: Class<out Fragment>, isInclusive: Boolean = true) {
    this.childFragmentManager.popBackStackImmediate(clazz.simpleName, if (isInclusive) {
        FragmentManager.POP_BACK_STACK_INCLUSIVE
    } else {
        0
    })
}

/**
 * Matches only a fragment whose tag is exactly the class's simple name.
 */
fun findFragment(fragmentManager: FragmentManager, clazz: Class<out Fragment>): Fragment? = fragmentManager.findFragmentByTag(clazz.simpleName)
