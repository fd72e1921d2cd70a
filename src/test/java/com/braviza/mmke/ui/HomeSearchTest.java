/*
 * Tests the home list paging, refresh and row taps, the city filter and the search screen with its
 * history. Listings are published through the API as separate users, who then log out, and the
 * test then launches the app and drives it by tapping texts and id names. The home list loads
 * twenty rows per page, so some tests publish more than twenty listings and scroll to fetch the
 * next page. Row texts are read from the views on screen, or through the RecyclerView's view
 * holders by adapter position.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.R;
import com.braviza.mmke.api.Api;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.start.Phone;
import com.braviza.mmke.ui.account.VerifyLoginActivity;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.search.SearchResultActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchTest extends AppTest {

    /** Publishes listings ("name" or "name@cityAdcode") as another user, who then logs out. */
    private static void publish(String mobile, String type, String... names) {
        login(mobile);
        for (String name : names) {
            // A name such as "桂花苏州@320500" splits into the listing name and a city code.
            String[] parts = name.split("@");
            PublishItemParam p = new PublishItemParam();
            p.setType(type);
            p.setStatus("2");
            p.setmName(parts[0]);
            if (parts.length > 1) {
                // The province code is the city code's first two digits plus "0000", so 320500
                // gives 320000.
                p.setProvinceId(parts[1].substring(0, 2) + "0000");
                p.setCityId(parts[1]);
            }
            Api.getInstance().publishSupply(p).blockingFirst();
        }
        // Logging out leaves the app anonymous for the launch that follows, unless the test logs
        // in again.
        AccountManager.getInstance().logout();
    }

    private int rows(String listId) {
        // Counts the adapter's items, that is, every row loaded so far and not only the rows on
        // screen.
        return ((RecyclerView) phone.find(listId, 1)).getAdapter().getItemCount();
    }

    /** Scrolls the home list down, a screen at a time, until it holds that many rows (or 30 tries). */
    private void scrollUntil(int rows) {
        // Stops once the count is reached or after 30 scrolls, so a page that never arrives fails
        // the next assertion instead of looping forever.
        for (int i = 0; i < 30 && rows("rv_home_list") < rows; i++) phone.scroll("rv_home_list", false);
    }

    /** The texts of the shown views of that id, in screen order. */
    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View v : phone.views()) {
            // Phone.idName gives the view's resource-id name, and Phone.text gives its text.
            if (id.equals(Phone.idName(v))) out.add(Phone.text(v));
        }
        return out;
    }

    private List<String> names() {
        return texts("tv_name");
    }

    @Test
    public void homeListsPageRefreshAndOpenRows() {
        // 25 supply listings, which make one full page of 20 and a second page of 5.
        String[] names = new String[25];
        for (int i = 0; i < names.length; i++) names[i] = "鸢尾" + i;
        publish("13812000001", "0", names);
        publish("13812000002", "1", "鸢尾苗求购");
        agreed();
        phone.launch().tap("鸢尾");
        assertEquals(20, rows("rv_home_list"));
        // Rows come newest first, so "鸢尾24", published last, is the top row.
        assertEquals("鸢尾24", names().get(0));

        scrollUntil(25);
        assertEquals(25, rows("rv_home_list"));
        assertFalse(((SmartRefreshLayout) phone.find("srf_layout", 1)).autoLoadMore()); // no more data after the last page
        // Scrolls up until the list cannot move further. The extra pull then refreshes the list,
        // which reloads only the first page of 20 rows.
        for (int i = 0; i < 30 && phone.find("rv_home_list", 1).canScrollVertically(-1); i++) phone.scroll("rv_home_list", true);
        phone.scroll("rv_home_list", true);
        assertEquals(20, rows("rv_home_list"));

        // A logged-out tap on a row opens the login screen. After logging in, the same tap opens
        // the detail screen.
        phone.tap("鸢尾24");
        assertEquals(VerifyLoginActivity.class, phone.top().getClass());
        phone.back();
        login("13812000003");
        phone.tap("鸢尾24");
        assertEquals(PublishSupplyDetailActivity.class, phone.top().getClass());
        assertEquals("鸢尾24", text("tv_tree_name"));
        phone.back();
        phone.tap("求购");
        phone.tap("鸢尾");
        assertEquals(List.of("鸢尾苗求购"), names());
        phone.tap("鸢尾苗求购");
        assertEquals(PublishBuyDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void cityFilterReloadsTheSupplyList() {
        publish("13812000004", "0", "桂花苏州@320500", "桂花南京@320100", "桂花杭州@330100");
        agreed();
        phone.launch().tap("桂花");
        phone.tap("tv_select_city");
        assertEquals("B", text("tv_city_index", 2));
        phone.tap("江苏省");
        assertEquals("江苏省", text("tv_select_city"));
        // Published order is 苏州, 南京, 杭州, so newest first is 杭州, 南京, 苏州. The Jiangsu filter drops
        // 杭州 and leaves 南京 before 苏州.
        assertEquals(List.of("桂花南京", "桂花苏州"), names());

        phone.tap("tv_select_city").tap("其他城市");
        // Waits for the other-cities list to exist before tapping a city inside it.
        phone.find("rv_other_city", 1);
        phone.tap("苏州市");
        assertEquals("苏州市", text("tv_select_city"));
        assertEquals(List.of("桂花苏州"), names());
    }

    @Test
    public void aReloadByCityPagesAgain() {
        publish("13812000007", "0", "榉树@370100");
        agreed();
        phone.launch().tap("tv_select_city").tap("山东省");
        // The single Shandong listing fills less than a page, so no further page is expected.
        assertEquals(1, rows("rv_home_list")); // one page: no more to load
        String[] names = new String[21];
        for (int i = 0; i < names.length; i++) names[i] = "榉树" + i + "@370200";
        // 21 more listings in city 370200, which is also in province 370000, bring the Shandong
        // total to 22.
        publish("13812000007", "0", names);
        // Choosing the province again reruns the query from the first page. That gives 20 rows,
        // and scrolling then loads the remaining 2, reaching 22.
        phone.tap("tv_select_city").tap("山东省", 3);
        assertEquals(20, rows("rv_home_list"));
        scrollUntil(22);
        assertEquals(22, rows("rv_home_list"));
    }

    @Test
    public void aRowReboundToAListingWithoutAddressShowsNone() {
        login("13812000008");
        // This demand carries province and city names. The next one, published through the helper,
        // has no address.
        PublishItemParam p = new PublishItemParam();
        p.setType("1");
        p.setStatus("2");
        p.setmName("紫薇");
        p.setProvinceName("江苏省");
        p.setCityName("苏州市");
        Api.getInstance().publishSupply(p).blockingFirst();
        publish("13812000008", "1", "紫薇苗");
        agreed();
        phone.launch().tap("求购");
        assertEquals("紫薇苗", names().get(0));
        assertEquals("江苏省苏州市", address(1));
        // The new newest demand pushes the earlier rows down by one.
        publish("13812000009", "1", "红叶石楠");
        phone.scroll("rv_home_list", true);
        assertEquals(List.of("红叶石楠", "紫薇苗"), names().subList(0, 2));
        // After the refresh, row 1 holds "紫薇苗", which has no address, where "紫薇" with its address
        // was bound before. The row must show an empty address, not the text from its earlier
        // binding.
        assertEquals("", address(0) + address(1));
    }

    /** The address on the list's row at that position. */
    private String address(int position) {
        RecyclerView list = (RecyclerView) phone.find("rv_home_list", 1);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only works for rows on screen.
        return Phone.text(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_address));
    }

    @Test
    public void searchTabsHistoryAndCity() {
        publish("13812000005", "0", "沙棘苏州@320500", "沙棘杭州@330100");
        publish("13812000006", "1", "沙棘求购");
        List<String> old = new ArrayList<>();
        for (int i = 1; i <= 15; i++) old.add("树" + i);
        // Seeds fifteen history entries, "树1" to "树15", as JSON under "treeHistory" before launch.
        App.getApp().getPrefPublic().put("treeHistory", com.braviza.mmke.util.GsonUtils.objectToJson(old));
        agreed();
        phone.launch().tap("menu_search").tap("沙棘");
        assertEquals(SearchResultActivity.class, phone.top().getClass());
        // Search results come newest first, so 杭州, published after 苏州, comes first.
        assertEquals(List.of("沙棘杭州", "沙棘苏州"), names());
        phone.tap("求购");
        assertEquals(List.of("沙棘求购"), names());
        phone.tap("推荐").tap("tv_select_city").tap("浙江省");
        assertEquals(List.of("沙棘杭州"), names());
        phone.back();

        phone.tap("tv_search_hint").tap("tv_search");
        // An empty search toasts a request for a search term.
        assertEquals(List.of("请输入搜索条件"), phone.newToasts());
        phone.type("et_search", "沙棘").tap("tv_search");
        assertEquals(List.of("沙棘杭州", "沙棘苏州"), names());
        // Searching "树9" moves the existing entry to the front instead of adding a copy.
        phone.type("et_search", "树9").tap("tv_search");
        phone.close();
        phone.launch().tap("menu_search").tap("tv_search_hint");
        List<String> history = texts("tv_hot_name");
        // Worked order: 树9, 沙棘, then 树1 to 树8, then 树10 onward. That puts "树14" at index 14.
        assertEquals(List.of("树9", "沙棘", "树1", "树2", "树3"), history.subList(0, 5));
        assertEquals("树14", history.get(14));
        // tv_record clears the history, so the reopened screen shows no entries.
        phone.tap("tv_record");
        phone.close();
        phone.launch().tap("menu_search").tap("tv_search_hint");
        assertEquals(List.of(), texts("tv_hot_name"));
    }
}
