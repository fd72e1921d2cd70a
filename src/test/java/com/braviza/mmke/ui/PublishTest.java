/*
 * Tests the publish flow reached from the My tab: the publish dialog, the menu on each listing,
 * the supply and demand forms, and drafts. Listings are seeded and checked through the API as the
 * logged-in user. save posts a listing and returns its id, while list and detail read back what
 * the server holds. Status "0" is used for drafts and "2" for published listings. Each test begins
 * with start, which agrees to the terms, logs in, optionally adds a stocked tree and opens the My
 * tab.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.api.Api;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.start.Phone;
import com.braviza.mmke.ui.my.DraftsActivity;
import com.braviza.mmke.ui.my.MyPublishActivity;
import com.braviza.mmke.ui.publish.PublishSupplyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** A tall phone, so that the whole publish form shows without scrolling. */
@Config(qualifiers = "w360dp-h1600dp")
public class PublishTest extends AppTest {

    @Test
    public void myPublishDialogTabsAndItemMenu() {
        start("13814000001", "1003");
        // Two published listings (a supply with a price and a demand) and one supply draft.
        save(param("0", "2", "银杏", "10"));
        save(param("1", "2", "红枫", null));
        save(param("0", "0", "桂花", null));
        phone.tap("tv_tab_pub_2").tap("tv_right");
        assertEquals("草稿箱(1)", text("tv_drafts"));
        assertEquals("可发价格、急处理(1/3)", text("tv_num"));
        phone.tap("ib_close").tap("求购");
        assertEquals("红枫", text("tv_tree_name"));
        assertEquals(1, count("tv_tree_name"));
        // "全部" lists published listings newest first, 红枫 then 银杏. Pinning the second row's 银杏
        // moves it to the top.
        phone.tap("全部").tap("iv_more", 2).tap("tv_top");
        assertEquals("银杏", text("tv_tree_name"));
        assertEquals("置顶", text("tv_top"));
        // Taking the listing down and putting it back restores status 2, and the pin stays set
        // (top 1).
        phone.tap("iv_more").tap("下架");
        assertEquals("已下架", text("tv_state"));
        phone.tap("iv_more");
        assertEquals("取消置顶", text("tv_top"));
        phone.tap("上架");
        PublishListBean b = list(null).get(0);
        assertEquals("银杏 2 1", b.getmName() + " " + b.getStatus() + " " + b.getTop());
        phone.tap("iv_more").tap("tv_edit");
        assertEquals(PublishSupplyActivity.class, phone.top().getClass());
        assertEquals("银杏", text("tv_select_tree"));
        // Deleting the pinned 银杏 leaves 红枫 as the first row.
        phone.back().tap("iv_more").tap("tv_del");
        assertEquals("删除成功", phone.newToasts().get(0));
        assertEquals("红枫", text("tv_tree_name"));
    }

    @Test
    public void publishSupplyWithPicturesFromStock() throws Exception {
        start("13814000002", null);
        // A draft for 银杏 already exists before the form is opened.
        String id = save(param("0", "0", "银杏", null));
        phone.tap("tv_tab_pub_2").tap("tv_right").tap("rl_publish_supply").tap("tv_select_tree");
        // The tree picker refuses while the user has no stock. After one tree is stocked,
        // confirming picks it.
        assertEquals("您尚未添加主营，请先添加主营", phone.newToasts().get(0));
        stock("1003");
        phone.tap("tv_select_tree").tap("确定");
        phone.type("et_input_title", "精品银杏");
        // Adds the optional level, address and price rows. Publishing without a level is refused
        // first.
        phone.tap("tv_add_publish_item").tap("苗木品级").tap("苗圃地址").tap("苗木单价").tap("tv_save");
        phone.tap("tv_publish");
        assertEquals("请选择品级", phone.newToasts().get(0));
        phone.tap("精品").tap("tv_address").tap("浙江省").tap("杭州市").tap("确定");
        assertEquals("浙江省杭州市", text("tv_address"));
        phone.tap("tv_set_section").tap("tv_publish");
        assertEquals("请输入苗木单价", phone.newToasts().get(0));
        phone.type("et_price_min", "12");
        // Four pictures, each uploaded through the picture selector.
        for (int i = 0; i < 4; i++) picture();
        assertEquals(4, count("iv_pic"));
        phone.tap("tv_publish");
        assertEquals("发布成功", phone.newToasts().get(0));
        assertEquals(MyPublishActivity.class, phone.top().getClass());
        // Picking the tree loaded its earlier draft, which the publish changed.
        assertEquals(id, list("2").get(0).getSupplyId());
        PublishDetailBean d = detail(id);
        // Expected: the typed title, the city picked, the minimum price 12, price selection "0"
        // and 4 images.
        assertEquals("精品银杏 杭州市 12 0 4", d.getTitle() + " " + d.getCityName() + " " + d.getMinPrice() + " "
                + d.getPriceSelection() + " " + d.getImgVoList().size());
    }

    @Test
    public void publishDemandAsDraft() {
        start("13814000003", null);
        phone.tap("tv_tab_pub_2").tap("tv_right").tap("rl_publish_buy");
        phone.type("et_tree_name", "红枫").type("et_tree_num", "50").type("et_input_day", "30");
        phone.tap("tv_address").tap("江苏省").tap("无锡市").tap("确定");
        phone.tap("tv_add_publish_item").tap("苗龄(年)").tap("培育方式").tap("tv_save");
        // A minimum age without a maximum is refused before saving the draft.
        phone.type("et_age_min", "2").tap("tv_save_drafts");
        assertEquals("请输入苗龄最大值", phone.newToasts().get(0));
        phone.tap("tv_set_age_section").tap("容器").tap("移植").tap("tv_save_drafts");
        assertEquals("保存成功", phone.newToasts().get(0));
        PublishListBean draft = list("0").get(0);
        assertEquals("1", draft.getType());
        PublishDetailBean d = detail(draft.getSupplyId());
        // The two ways picked show joined as "容器、移植". Age selection reads "0" after the age
        // section toggle.
        assertEquals("50 30 无锡市 2 0 容器、移植", d.getTreeCount() + " " + d.getEffectDay() + " " + d.getCityName()
                + " " + d.getMinAge() + " " + d.getAgeSelection() + " " + d.getWayShow());
    }

    @Test
    public void draftOpensFilledAndListReloadsAfterPublish() {
        start("13814000004", "1003");
        // A draft with a full address and a minimum price, which the editor must show prefilled.
        PublishItemParam p = param("0", "0", "银杏", "8");
        p.setProvinceId("330000");
        p.setProvinceName("浙江省");
        p.setCityId("330100");
        p.setCityName("杭州市");
        save(p);
        phone.tap("tv_tab_pub_3").tap("供应草稿");
        assertEquals("浙江省杭州市", text("tv_address"));
        assertEquals("8", text("et_price_min"));
        phone.tap("tv_publish");
        assertEquals("发布成功", phone.newToasts().get(0));
        assertEquals(DraftsActivity.class, phone.top().getClass());
        // After publishing, the drafts list has no rows left.
        assertEquals(0, count("tv_type"));
        // The address loaded into the editor is sent again with the publish.
        assertEquals("330100", detail(list("2").get(0).getSupplyId()).getCityId());
    }

    private void start(String mobile, String tree) {
        agreed();
        login(mobile);
        if (tree != null) stock(tree);
        phone.launch().tap("menu_my");
    }

    private static void stock(String productId) {
        TreeInfoParam p = new TreeInfoParam();
        p.setId(productId);
        Api.getInstance().addUserStorage(p).blockingFirst();
    }

    private long count(String id) {
        // Counts every reported view with that id name, on screen or not.
        return phone.views().stream().filter(v -> id.equals(Phone.idName(v))).count();
    }

    /** Taps the add tile (the last picture) and picks a PNG in the picture selector. */
    private void picture() throws Exception {
        Thread.sleep(800); // PictureSelector ignores a second open within 800 ms of the clock, faster than a person taps
        // The number of iv_pic views doubles as the index of the last one, the add tile.
        phone.tap("iv_pic", (int) count("iv_pic")).pick(png());
        assertEquals("上传成功", phone.newToasts().get(0));
    }

    private static PublishItemParam param(String type, String status, String name, String price) {
        PublishItemParam p = new PublishItemParam();
        p.setType(type);
        p.setStatus(status);
        p.setmName(name);
        p.setMinPrice(price);
        return p;
    }

    /** Saves a listing through the app's API, as the publish screens send it; returns its id. */
    private static String save(PublishItemParam p) {
        Api.getInstance().publishSupply(p).blockingFirst();
        // Relies on the list being newest first, so row 0 is the listing just saved.
        return list(p.getStatus()).get(0).getSupplyId();
    }

    /** The user's listings of the status, newest first; without a status all but the drafts. */
    private static List<PublishListBean> list(String status) {
        UserPublishParam q = new UserPublishParam();
        // A null status passes straight into the query, which returns all listings except drafts.
        q.setStatus(status);
        return Api.getInstance().userPublish(q).blockingFirst().getData().getPublishList();
    }

    private static PublishDetailBean detail(String id) {
        return Api.getInstance().getDetailInfo(new PublishDetailParam(id, "")).blockingFirst().getData();
    }
}
