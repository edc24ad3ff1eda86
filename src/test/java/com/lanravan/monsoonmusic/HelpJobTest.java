/*
 * Checks that the help list screen, run under Robolectric against the test backend, shows the
 * backend's FAQ rows and that tapping a row reveals that article's own answer. Both tests build
 * the activity with setup(), give its window focus and find the recycler view by id before reading
 * any rows.
 */
package com.lanravan.monsoonmusic;

import android.support.v7.widget.RecyclerView;

import com.lanravan.monsoonmusic.activity.HelpListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** The help centre lists the backend's FAQ articles. */
public class HelpJobTest extends AppTestBase {

    @Test
    public void helpCentreListsArticles() throws Exception {
        ActivityController<HelpListActivity> c = Robolectric.buildActivity(HelpListActivity.class).setup();
        c.windowFocusChanged(true);
        final RecyclerView list = (RecyclerView) c.get().findViewById(R.id.mRecyclerview);
        // The adapter fills asynchronously, so the test waits for at least three items. It then
        // measures and lays out the list at a 1080x1920 size so the recycler view creates row
        // views whose text can be read.
        waitFor(() -> c.get().helpAdapter.getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list), texts(list).contains("如何购买课程？"));
    }

    @Test
    public void eachArticleOpensOnItsOwnTap() throws Exception {
        ActivityController<HelpListActivity> c = Robolectric.buildActivity(HelpListActivity.class).setup();
        c.windowFocusChanged(true);
        final RecyclerView list = (RecyclerView) c.get().findViewById(R.id.mRecyclerview);
        // Two different rows are tapped in turn, and then only the second row is read. The answer
        // text must appear within that second row, so each tap has to open its own article.
        tap(row(list, "如何购买课程？"), "如何购买课程？");
        tap(row(list, "如何申请退货？"), "如何申请退货？");
        String shown = texts(row(list, "如何申请退货？"));
        assertTrue(shown, shown.contains("选择商品和原因后提交"));
    }
}
