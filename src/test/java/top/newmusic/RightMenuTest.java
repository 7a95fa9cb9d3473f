package top.newmusic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class RightMenuTest {

    @BeforeClass
    public static void backEnd() {
        BackendStub.start();
    }

    @Test
    public void listsBookmarksAllAndTheBackEndsCategories() throws Exception {
        rightmenu menu = Robolectric.buildActivity(rightmenu.class).setup().get();
        CommentsListTest.waitFor(() -> rightmenu.categoriesAdapter.getCount() > 2);

        ListView list = (ListView) menu.findViewById(R.id.categoriesList);
        View bookmarks = rightmenu.categoriesAdapter.getView(0, null, list);
        View first = rightmenu.categoriesAdapter.getView(2, null, list);
        assertEquals(menu.getString(R.string.bookMarks), ((TextView) bookmarks.findViewById(R.id.listtitle)).getText().toString());
        assertEquals("New music", ((TextView) first.findViewById(R.id.listtitle)).getText().toString());
        assertEquals("56", ((CategorySetting) rightmenu.categoriesAdapter.getItem(2)).summary);
    }
}
