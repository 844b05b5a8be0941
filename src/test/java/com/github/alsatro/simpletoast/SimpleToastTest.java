/*
 * Under Robolectric, calls each of the five SimpleToast kinds once without and once with an icon
 * string, and after each call hands the latest shown toast to assertShown, which checks its
 * background colour, its message and, for the icon calls, the icon character.
 */
package com.github.alsatro.simpletoast;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.joanzapata.android.iconify.Iconify.IconValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 17: every kind of toast shows its text, and an icon kind its icon text. */
@RunWith(RobolectricTestRunner.class)
public class SimpleToastTest {

    @Test
    public void eachKindShowsItsTextAndIcon() {
        Context context = RuntimeEnvironment.getApplication();
        SimpleToast.ok(context, "ok");
        // Each check must come right after its call, because assertShown looks only at the latest
        // toast.
        assertShown(R.color.ToastOk, "ok", null);
        SimpleToast.error(context, "error");
        assertShown(R.color.ToastError, "error", null);
        SimpleToast.info(context, "info");
        assertShown(R.color.ToastInfo, "info", null);
        SimpleToast.muted(context, "muted");
        assertShown(R.color.ToastMuted, "muted", null);
        SimpleToast.warning(context, "warning");
        assertShown(R.color.ToastWarning, "warning", null);
        // The icon is passed as a braced name, and the check expects the matching IconValue
        // constant's character, for example fa_check for "{fa-check}".
        SimpleToast.ok(context, "ok", "{fa-check}");
        assertShown(R.color.ToastOk, "ok", IconValue.fa_check);
        SimpleToast.error(context, "error", "{fa-times}");
        assertShown(R.color.ToastError, "error", IconValue.fa_times);
        SimpleToast.info(context, "info", "{fa-info}");
        assertShown(R.color.ToastInfo, "info", IconValue.fa_info);
        SimpleToast.muted(context, "muted", "{fa-bell}");
        assertShown(R.color.ToastMuted, "muted", IconValue.fa_bell);
        SimpleToast.warning(context, "warning", "{fa-warning}");
        assertShown(R.color.ToastWarning, "warning", IconValue.fa_warning);
    }

    private static void assertShown(int colour, String text, IconValue icon) {
        View view = ShadowToast.getLatestToast().getView();
        // The background's ColorDrawable holds a resolved colour int, not a resource id, so the
        // expected id is resolved through the view's resources first.
        assertEquals(view.getContext().getResources().getColor(colour), ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(text, ((TextView) view.findViewById(R.id.button)).getText().toString());
        // Plain kinds pass null, so whatever their img view holds goes unchecked.
        if (icon != null) {
            // character() gives one char, and String.valueOf turns it into the one-character text
            // that the img view must show.
            assertEquals(String.valueOf(icon.character()), ((TextView) view.findViewById(R.id.img)).getText().toString());
        }
    }
}
