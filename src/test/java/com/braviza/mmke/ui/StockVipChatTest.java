/*
 * Tests the tree stock screen and tree search, the member level page, the chat adapter and the
 * message fragment. Stock changes are checked both on screen and against the server's stock list.
 * The chat adapter and the message fragment are hosted in a minimal activity built on the app's
 * base class. The chat test feeds the adapter message objects in different states and waits for
 * image loads. One test stops the stub server and restarts it on the same port to make a page load
 * fail.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.R;
import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.base.retrofit.UploadWrapper;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.resp.Message;
import com.braviza.mmke.entity.resp.TreeInfoBean;
import com.braviza.mmke.start.Phone;
import com.braviza.mmke.stub.server.StubServer;
import com.braviza.mmke.ui.chat.adapter.ChatAdapter;
import com.braviza.mmke.ui.message.MessageFragment;
import com.braviza.mmke.ui.my.TreeSearchActivity;
import com.braviza.mmke.ui.my.TreeStockActivity;
import com.braviza.mmke.ui.vippay.VipListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class StockVipChatTest extends AppTest {

    /** A plain screen of the app's base, for the parts that no screen opens yet. */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.activity_list_item;
        }

        @Override
        public void initView() {
        }
    }

    @Test
    public void treeStockAddsFromSearchAndDeletes() {
        agreed();
        login("13815000001");
        phone.launch().tap("menu_my").tap("tv_tab_pub_1");
        // The stock grid lays out three trees per row.
        assertEquals(3, ((GridLayoutManager) rv("rv_tree_stock").getLayoutManager()).getSpanCount());

        phone.tap("rl_go_search").type("et_search", "松").tap("tv_search");
        assertEquals(TreeSearchActivity.class, phone.top().getClass());
        // Searching "松" loads a first page of 20 trees. Loading more brings the total to 21.
        assertEquals(20, rv("rv_tree").getAdapter().getItemCount());
        ((SmartRefreshLayout) phone.find("srf_layout", 1)).autoLoadMore();
        phone.settle();
        assertEquals(21, rv("rv_tree").getAdapter().getItemCount());

        // Tapping a found tree asks for confirmation before adding it.
        phone.type("et_search", "松树").tap("tv_search").tap("tv_tree_name");
        assertEquals("您是否添加松树?", text("tv_sy_content"));
        phone.tap("确定");
        assertEquals("添加成功", phone.newToasts().get(0));

        // A name the search does not find offers "添加该苗木". A tree added that way shows as "待审核".
        phone.tap("rl_go_search").type("et_search", "大叶樟").tap("tv_search").tap("添加该苗木");
        assertEquals("您是否添加大叶樟?", text("tv_sy_content"));
        phone.tap("确定");
        assertEquals(Arrays.asList("松树", "大叶樟"), stock());
        assertEquals("待审核", text("tv_tree_state"));

        phone.tap("tv_edit");
        phone.tap("iv_del", 1);
        assertEquals("删除成功", phone.newToasts().get(1));
        assertEquals(Arrays.asList("大叶樟"), stock());
        assertEquals("大叶樟", text("tv_tree_name", 2));
    }

    @Test
    public void treeStockRefusals() throws Exception {
        login("13815000002");
        phone.start(TreeStockActivity.class, null).tap("tv_add_tree");
        assertEquals("请在输入框添加苗木", phone.newToasts().get(0));
        phone.tap("rl_go_search").tap("tv_search");
        assertEquals("请输入苗木名称", phone.newToasts().get(0));
        phone.type("et_search", "雪松").tap("tv_search").tap("tv_tree_name").tap("确定");
        // Adding the same tree twice toasts "已添加雪松", and the server keeps a single entry.
        phone.tap("rl_go_search").type("et_search", "雪松").tap("tv_search").tap("tv_tree_name").tap("确定");
        assertEquals(Arrays.asList("添加成功", "已添加雪松"), phone.newToasts());
        assertEquals(Arrays.asList("雪松"), stock());

        // A next page that fails to load is asked for again by the next pull.
        phone.tap("rl_go_search").type("et_search", "松").tap("tv_search");
        // The port is saved so the restarted stub server sits at the same address the app already
        // calls.
        int port = URI.create(Phone.server.url()).getPort();
        Phone.server.stop();
        SmartRefreshLayout srf = (SmartRefreshLayout) phone.find("srf_layout", 1);
        srf.autoLoadMore();
        phone.settle();
        Phone.server = StubServer.start(port);
        srf.autoLoadMore();
        phone.settle();
        assertEquals(21, rv("rv_tree").getAdapter().getItemCount());
    }

    @Test
    public void memberLevelsShowBenefitsAndPrices() {
        agreed();
        login("13815000003");
        phone.launch().tap("menu_my").tap("tv_level_center");
        assertEquals(VipListActivity.class, phone.top().getClass());
        // Finding each level label fails the test if any of the three is missing.
        for (String level : new String[]{"银牌会员", "金牌会员", "钻石会员"}) phone.find(level, 1);
        assertEquals("20", text("tv_tree_num"));
        assertEquals("否", text("tv_shop"));
        assertEquals("立即支付", text("tv_pay_money"));

        // Picking "3个月" selects the second price row and puts its price, ¥80, on the pay button.
        phone.tap("3个月");
        assertEquals("立即支付¥80", text("tv_pay_money"));
        assertTrue(phone.find("ll_vip_price", 2).isSelected());
        assertFalse(phone.find("ll_vip_price", 1).isSelected());
        // Tapping pay leaves the page open and shows no toast.
        phone.tap("ll_pay");
        assertEquals(VipListActivity.class, phone.top().getClass());
        assertTrue(phone.newToasts().isEmpty());
        phone.tap("钻石会员");
        assertEquals("200", text("tv_tree_num"));
    }

    @Test
    public void chatAdapterShowsMessagesInTheirStates() throws Exception {
        login("13815000004");
        File png = new File(System.getProperty("java.io.tmpdir"), "chat15.png");
        // Writes a blank 40x30 image and uploads it. Its absolute path then serves as the picture
        // of a received image message.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        String url = Api.getInstance().uploadImg(UploadWrapper.uploadFilePart("img", png.getPath()))
                .blockingFirst().getData().getAbsolutePath();

        phone.start(Host.class, null);
        RecyclerView list = new RecyclerView(phone.top());
        list.setLayoutManager(new LinearLayoutManager(phone.top()));
        ChatAdapter adapter = new ChatAdapter(phone.top());
        list.setAdapter(adapter);
        phone.top().setContentView(list);
        List<Message> history = new ArrayList<>();
        // message arguments are kind, sender and send status. Row 0 is received text, row 1 a
        // received image, and row 2 sent text with status 2.
        history.add(message(1, 2, 1, "有货吗"));
        history.add(message(2, 2, 1, url));
        history.add(message(1, 1, 2, "发不出去"));
        adapter.addData(history);
        adapter.sendText("有的");
        adapter.sendImg(png.getPath());
        // Runs the main looper's queued work so that all five rows are bound.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("有货吗", ((TextView) row(list, 0, R.id.tv_content)).getText().toString());
        // Status 2 on a sent message shows the failure mark.
        assertEquals(View.VISIBLE, row(list, 2, R.id.chat_item_fail).getVisibility());
        assertEquals("有的", ((TextView) row(list, 3, R.id.tv_content)).getText().toString());
        // The two messages sent through the adapter, rows 3 and 4, show progress while sending.
        assertEquals(View.VISIBLE, row(list, 3, R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4, R.id.pb).getVisibility());

        phone.settle();
        // Waits up to 50 rounds of 100 ms for both images to load before checking.
        for (int i = 0; i < 50 && (picture(list, 1) == null || picture(list, 4) == null); i++) {
            Thread.sleep(100);
            phone.settle();
        }
        // When sending finishes, both progress bars are hidden.
        assertEquals(View.INVISIBLE, row(list, 3, R.id.pb).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 4, R.id.pb).getVisibility());
        assertNotNull(picture(list, 1));
        assertNotNull(picture(list, 4));

        // Older history may hold phone-number and WeChat cards, or a kind this version doesn't know.
        adapter.addData(Arrays.asList(message(3, 2, 1, "13800000000"), message(4, 1, 1, "wx"), message(9, 2, 1, "?")));
        list.scrollToPosition(0);
        phone.settle();
        // Scrolling back to the top rebinds rows after the added kinds, including kind 9, and row
        // 2 must still lay out.
        assertNotNull(list.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void messageFragmentShowsItsTitle() {
        phone.start(Host.class, null);
        ((BaseActivity) phone.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragment()).commitNow();
        phone.settle();
        assertEquals("消息", text("tv_title"));
    }

    private static Message message(int msgType, int sendType, int sendStatus, String content) {
        Message m = new Message();
        // The id combines kind, sender and content, so every message in these tests gets a
        // distinct id.
        m.setMsgId(msgType + "-" + sendType + "-" + content);
        m.setMsgType(msgType);
        m.setSendType(sendType);
        m.setSendStatus(sendStatus);
        m.setAvatar("");
        // Kind 1 carries text. Every other kind, including 3, 4 and 9, puts its content in the
        // image field.
        if (msgType == 1) m.setMsgText(content); else m.setMsgImg(content);
        return m;
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only ask for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Object picture(RecyclerView list, int position) {
        return ((ImageView) row(list, position, R.id.biv_pic)).getDrawable();
    }

    private RecyclerView rv(String id) {
        return (RecyclerView) phone.find(id, 1);
    }

    /** The names of the user's stock as the server holds them. */
    private static List<String> stock() {
        List<String> names = new ArrayList<>();
        // Reads the stock from the server, not from the screen, in server order.
        for (TreeInfoBean bean : Api.getInstance().getStorageList(new TreeInfoParam()).blockingFirst().getData().getStorageList()) {
            names.add(bean.getName());
        }
        return names;
    }
}
