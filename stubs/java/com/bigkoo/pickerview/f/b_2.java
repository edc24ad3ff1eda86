// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), under the name and
// member names the app's code uses: a dialog listing every "level1 / level2 / level3" choice.
package com.bigkoo.pickerview.f;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bigkoo.pickerview.d.e;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A three-level options picker; a tapped row reports its three indexes to the listener.
 */
public class b_2 {

    private final Context context;
    private final String title;
    private final e listener;
    private final List<String> rows = new ArrayList<>();
    private final List<int[]> indexes = new ArrayList<>();

    public b_2(Context context, String title, e listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /** Sets the three levels: options2.get(i) belongs to options1 item i, and so on. */
    public void a(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        rows.clear();
        indexes.clear();
        for (int i = 0; i < options1.size(); i++) {
            List<?> level2 = options2.get(i);
            for (int j = 0; j < level2.size(); j++) {
                List<?> level3 = options3.get(i).get(j);
                for (int k = 0; k < level3.size(); k++) {
                    rows.add(text(options1.get(i)) + " / " + text(level2.get(j)) + " / " + text(level3.get(k)));
                    indexes.add(new int[]{i, j, k});
                }
            }
        }
    }

    /** Shows the picker. */
    public void d() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setItems(rows.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int[] picked = indexes.get(which);
                listener.a(picked[0], picked[1], picked[2], ((AlertDialog) dialog).getListView());
            }
        });
        builder.show();
    }

    /** An item's picker text (its getPickerViewText() when it has one). */
    private static String text(Object item) {
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception ex) {
            return String.valueOf(item);
        }
    }
}
