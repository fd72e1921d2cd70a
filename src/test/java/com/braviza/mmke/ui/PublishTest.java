package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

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
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/** A tall phone, so that the whole publish form shows without scrolling. */
@Config(qualifiers = "w360dp-h1600dp")
public class PublishTest extends AppTest {

    @Test
    public void myPublishDialogTabsAndItemMenu() {
        start("13814000001", "1003");
        String id = save("0", "2", "银杏", "10");
        save("1", "2", "红枫", null);
        save("0", "0", "桂花", null);
        phone.tap("tv_tab_pub_2");
        phone.tap("tv_right");
        assertEquals("草稿箱(1)", text("tv_drafts"));
        assertEquals("可发价格、急处理(1/3)", text("tv_num"));
        phone.tap("ib_close").tap("求购");
        assertEquals("红枫", text("tv_tree_name"));
        phone.tap("全部").tap("iv_more", 2);
        phone.tap("tv_top");
        assertEquals("银杏", text("tv_tree_name"));
        assertEquals("置顶", text("tv_top"));
        phone.tap("iv_more").tap("下架");
        assertEquals("已下架", text("tv_state"));
        phone.tap("iv_more");
        assertEquals("取消置顶", text("tv_top"));
        phone.tap("上架");
        assertEquals("2", mine(id).getStatus());
        assertEquals("1", mine(id).getTop());
        phone.tap("iv_more").tap("tv_edit");
        assertEquals(PublishSupplyActivity.class, phone.top().getClass());
        assertEquals("银杏", text("tv_select_tree"));
        phone.back().tap("iv_more").tap("tv_del");
        assertEquals("删除成功", phone.newToasts().get(0));
        assertEquals("红枫", text("tv_tree_name"));
    }

    @Test
    public void publishSupplyWithPicturesFromStock() throws Exception {
        start("13814000002", null);
        String id = save("0", "0", "银杏", null);
        phone.tap("tv_tab_pub_2");
        phone.tap("tv_right").tap("rl_publish_supply").tap("tv_select_tree");
        assertEquals("您尚未添加主营，请先添加主营", phone.newToasts().get(0));
        stock("1003");
        phone.tap("tv_select_tree").tap("确定");
        assertEquals("银杏", text("tv_select_tree"));
        phone.type("et_input_title", "精品银杏");
        phone.tap("tv_add_publish_item").tap("苗木品级").tap("苗圃地址").tap("苗木单价").tap("tv_save");
        phone.tap("tv_publish");
        assertEquals("请选择品级", phone.newToasts().get(0));
        phone.tap("精品").tap("tv_address").tap("浙江省").tap("杭州市").tap("确定");
        assertEquals("浙江省杭州市", text("tv_address"));
        phone.tap("tv_set_section").tap("tv_publish");
        assertEquals("请输入苗木单价", phone.newToasts().get(0));
        phone.type("et_price_min", "12");
        for (int i = 0; i < 4; i++) picture();
        assertEquals(4, count("iv_del"));
        phone.tap("tv_publish");
        assertEquals("发布成功", phone.newToasts().get(0));
        assertEquals(MyPublishActivity.class, phone.top().getClass());
        assertEquals("2", mine(id).getStatus());
        PublishDetailBean d = detail(id);
        assertEquals("精品银杏", d.getTitle());
        assertEquals("杭州市", d.getCityName());
        assertEquals("0", d.getPriceSelection());
        assertEquals(4, d.getImgVoList().size());
    }

    @Test
    public void publishDemandAsDraft() {
        start("13814000003", null);
        phone.tap("tv_tab_pub_2");
        phone.tap("tv_right").tap("rl_publish_buy");
        phone.type("et_tree_name", "红枫").type("et_tree_num", "50").type("et_input_day", "30");
        phone.tap("tv_address").tap("江苏省").tap("无锡市").tap("确定");
        phone.tap("tv_add_publish_item").tap("苗龄(年)").tap("培育方式").tap("tv_save");
        phone.type("et_age_min", "2").tap("tv_save_drafts");
        assertEquals("请输入苗龄最大值", phone.newToasts().get(0));
        phone.tap("tv_set_age_section").tap("容器").tap("移植").tap("tv_save_drafts");
        assertEquals("保存成功", phone.newToasts().get(0));
        PublishListBean draft = drafts().get(0);
        assertEquals("1", draft.getType());
        PublishDetailBean d = detail(draft.getSupplyId());
        assertEquals("无锡市", d.getCityName());
        assertEquals("2", d.getMinAge());
        assertEquals("0", d.getAgeSelection());
        assertEquals("容器、移植", d.getWayShow());
    }

    @Test
    public void draftOpensFilledAndListReloadsAfterPublish() {
        start("13814000004", "1003");
        PublishItemParam p = param("0", "0", "银杏", "8");
        p.setProvinceId("330000");
        p.setProvinceName("浙江省");
        p.setCityId("330100");
        p.setCityName("杭州市");
        Api.getInstance().publishSupply(p).blockingFirst();
        phone.tap("tv_tab_pub_3");
        assertEquals(DraftsActivity.class, phone.top().getClass());
        phone.tap("供应草稿");
        assertEquals("浙江省杭州市", text("tv_address"));
        assertEquals("8", text("et_price_min"));
        phone.tap("tv_publish");
        assertEquals("发布成功", phone.newToasts().get(0));
        assertEquals(DraftsActivity.class, phone.top().getClass());
        assertTrue(drafts().isEmpty());
        assertEquals(0, count("tv_type"));
        // The address loaded into the editor is sent again with the publish.
        assertEquals("330100", detail(mineAll().get(0).getSupplyId()).getCityId());
    }

    private long count(String id) {
        return phone.views().stream().filter(v -> id.equals(Phone.idName(v))).count();
    }

    private void start(String mobile, String tree) {
        agreed();
        login(mobile);
        if (tree != null) stock(tree);
        phone.launch().tap("menu_my");
    }

    private static void stock(String productId) {
        TreeInfoParam param = new TreeInfoParam();
        param.setId(productId);
        Api.getInstance().addUserStorage(param).blockingFirst();
    }

    private String text(String id) {
        return Phone.text(phone.find(id, 1));
    }

    /** Picks a picture in the picker: the test writes the PNG that the picker would hand back. */
    private void picture() throws Exception {
        int tiles = (int) count("iv_pic");
        phone.tap("iv_pic", tiles);
        assertEquals(PictureSelectorActivity.class, phone.top().getClass());
        File file = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF17B883);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        phone.top().finish();
        phone.settle();
    }

    private static PublishItemParam param(String type, String status, String name, String price) {
        PublishItemParam p = new PublishItemParam();
        p.setType(type);
        p.setStatus(status);
        p.setmName(name);
        p.setMinPrice(price);
        return p;
    }

    /** Saves a listing through the app's API, as the publish screens do; returns its id. */
    private static String save(String type, String status, String name, String price) {
        Api.getInstance().publishSupply(param(type, status, name, price)).blockingFirst();
        UserPublishParam q = new UserPublishParam();
        q.setStatus(status);
        for (PublishListBean b : Api.getInstance().userPublish(q).blockingFirst().getData().getPublishList()) {
            if (name.equals(b.getmName())) return b.getSupplyId();
        }
        throw new AssertionError(name);
    }

    private static List<PublishListBean> mineAll() {
        return Api.getInstance().userPublish(new UserPublishParam()).blockingFirst().getData().getPublishList();
    }

    private static PublishListBean mine(String id) {
        for (PublishListBean b : mineAll()) {
            if (id.equals(b.getSupplyId())) return b;
        }
        throw new AssertionError(id);
    }

    private static List<PublishListBean> drafts() {
        UserPublishParam q = new UserPublishParam();
        q.setStatus("0");
        return Api.getInstance().userPublish(q).blockingFirst().getData().getPublishList();
    }

    private static PublishDetailBean detail(String id) {
        return Api.getInstance().getDetailInfo(new PublishDetailParam(id, "")).blockingFirst().getData();
    }
}
