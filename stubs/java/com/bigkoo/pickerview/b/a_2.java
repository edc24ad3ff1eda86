// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview), under the name
// and member names the app's code uses. Only the title and the listener matter to the stand-in
// picker; the look setters are taken and ignored.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;

/**
 * Builds an options picker.
 */
public class a_2 {

    private final Context context;
    private final e listener;
    private String title;

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title text. */
    public a_2 c(String text) {
        title = text;
        return this;
    }

    /** Title colour. */
    public a_2 j(int color) {
        return this;
    }

    /** Cancel colour. */
    public a_2 k(int color) {
        return this;
    }

    /** Text size. */
    public a_2 i(int size) {
        return this;
    }

    /** Submit text size. */
    public a_2 g(int size) {
        return this;
    }

    /** Cancel text size. */
    public a_2 h(int size) {
        return this;
    }

    /** A colour. */
    public a_2 a(int color) {
        return this;
    }

    /** A colour. */
    public a_2 b(int color) {
        return this;
    }

    /** Whether each level wraps around. */
    public a_2 a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public a_2 b(boolean flag) {
        return this;
    }

    public a_2 d(boolean flag) {
        return this;
    }

    /** Line spacing. */
    public a_2 a(float multiplier) {
        return this;
    }

    /** The view the picker sits in. */
    public a_2 a(ViewGroup decorView) {
        return this;
    }

    /** Builds the picker. */
    public b_2 a() {
        return new b_2(context, title, listener);
    }
}
