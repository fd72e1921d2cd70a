/*
 * Tests the supply and demand detail screens, the two shop screens and the user's offer list. Each
 * test first builds server state by calling Api methods directly and waiting on each result,
 * usually as a seller. It then logs in as a second user and opens a screen with one string extra,
 * the listing or user id. Views are found by their resource-id name, and texts are read whether or
 * not the view is on screen. Likes and offers are kept on the server, so the tests close and
 * reopen a screen to prove they were stored.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.R;
import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.retrofit.UploadWrapper;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserInfoParam;
import com.braviza.mmke.entity.resp.SpecListBean;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.my.ShopActivity;
import com.braviza.mmke.ui.my.ShopOrdinaryActivity;
import com.braviza.mmke.ui.my.UserOfferListActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

public class DetailShopOfferTest extends AppTest {

    /**
     * Base64 text of a PNG image, decoded into a temporary file whenever a listing needs a
     * picture.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Logs the seller in and publishes, through the app's API, a listing of the type; returns its id. */
    private static String publish(String seller, String type, String name, boolean picture) throws Exception {
        login(seller);
        PublishItemParam p = new PublishItemParam();
        p.setType(type);
        // Status "2" is the status PublishTest lists after a publish, so the listing appears as
        // published and not as a draft.
        p.setStatus("2");
        p.setmName(name);
        p.setTitle(name + "好苗");
        // Only a listing with a picture gets an uploaded image and a price range. Without one the
        // detail screen has no banner, which the second test checks.
        if (picture) {
            File png = File.createTempFile("pic", ".png");
            Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
            // The image is uploaded first, and the listing refers to it by the relative path in
            // the upload response.
            p.setImg(Api.getInstance().uploadImg(UploadWrapper.uploadFilePart("img", png.getPath())).blockingFirst().getData().getRelativePath());
            p.setMinPrice("10");
            p.setMaxPrice("20");
        }
        p.setTreeLevel("2");
        p.setTreeWay("1");
        p.setProvinceName("浙江省");
        p.setCityName("杭州市");
        p.setTreeCount("300");
        p.setMinAge("3");
        p.setMaxAge("5");
        p.setInfo("长势好");
        SpecListBean spec = new SpecListBean();
        spec.setName("高度cm");
        spec.setMin("100");
        spec.setMax("150");
        spec.setSelection("1");
        // One spec row, which the detail screen shows as a name "高度cm" and a min-max value
        // "100-150".
        p.setSpecInfo(Collections.singletonList(spec));
        Api.getInstance().publishSupply(p).blockingFirst();
        ShopParam q = new ShopParam();
        q.setType(type);
        // Takes the first row of the seller's shop list of that type as the listing just
        // published. This holds here because each seller publishes at most one listing of each
        // type.
        return Api.getInstance().getUserShopList(q).blockingFirst().getData().getSupplyList().get(0).getSupplyId();
    }

    /** A gold member (levelFlag "1") with an address and 马尼拉 in stock; returns the user id. */
    private static String goldSeller(String seller) {
        String id = login(seller).getId();
        UserInfoParam info = new UserInfoParam();
        info.setAddress("浙江萧山");
        Api.getInstance().saveUserInfo(info).blockingFirst();
        // This stock entry is what the shop header shows as its main line, "主营：马尼拉", in the shop
        // test.
        TreeInfoParam stock = new TreeInfoParam();
        stock.setId("1001");
        Api.getInstance().addUserStorage(stock).blockingFirst();
        member(seller, "2");
        return id;
    }

    /**
     * Starts the screen with one string extra, the key the screen reads its id from ("supplyId" or
     * "userId").
     */
    private void open(Class<? extends Activity> screen, String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        phone.start(screen, extras);
    }

    private View view(String id) {
        // Resolves the id name at run time through the top screen's resources, so the tests can
        // name views by plain strings.
        return phone.top().findViewById(phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName()));
    }

    /** The text of the screen's view, on screen or not. */
    private String held(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Scrolls the view into sight, as the person's finger does. */
    private void scrollTo(String id) {
        View v = view(id);
        // Asks the view's parents to bring the view's whole rectangle into sight at once
        // (immediate = true). The settle then lets layout finish before the next tap.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        phone.settle();
    }

    private int zan() {
        // Returns the resource id that the like icon's drawable was created from, read through
        // Robolectric's shadow. The first test shows icon_zan_b before the viewer likes the
        // listing and icon_zan after.
        return shadowOf(((ImageView) view("iv_zan")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void supplyDetailShowsListingAndSellerKeepsLikeAndOpensShop() throws Exception {
        // The seller gets an address, stock and membership, so the detail shows an address and a
        // level badge and the shop row opens ShopActivity.
        goldSeller("13813000011");
        String supply = publish("13813000011", "0", "马尼拉", true);
        login("13813000012");
        open(PublishSupplyDetailActivity.class, "supplyId", supply);
        assertTrue(view("banner_supply").isShown());
        // Worked values: min 10 and max 20 show as "¥10～20", tree level "2" as "一级", way "1" as
        // "地栽", ages 3 and 5 as "3-5", and province plus city as one string.
        assertEquals("马尼拉|马尼拉好苗|¥10～20|一级|浙江省杭州市|300|3-5|地栽|高度cm|100-150|长势好",
                String.join("|", held("tv_tree_name"), held("tv_title"), held("tv_price"), held("tv_tree_level"),
                        held("tv_tree_address"), held("tv_tree_num"), held("tv_tree_age"), held("tv_tree_way"),
                        held("tv_spec_name"), held("tv_spec_value"), held("tv_tree_info")));
        // The expected nickname ends with the last four digits of the seller's mobile number.
        assertEquals("苗友0011 浙江萧山", held("tv_user_name") + " " + held("tv_user_address"));
        assertTrue(view("iv_level").isShown());
        assertEquals(R.mipmap.icon_zan_b, zan());

        // The first tap likes the listing. Reopening still shows it liked, which proves the server
        // kept it, and a second tap takes the like back.
        phone.tap("ll_zan");
        assertEquals(R.mipmap.icon_zan, zan());
        phone.close();
        open(PublishSupplyDetailActivity.class, "supplyId", supply);
        assertEquals(R.mipmap.icon_zan, zan());
        phone.tap("ll_zan");
        assertEquals(R.mipmap.icon_zan_b, zan());

        phone.tap("rl_shop");
        assertEquals(ShopActivity.class, phone.top().getClass());
    }

    @Test
    public void ownSupplyWithoutPicturesHidesBannerAndLikeAndOrdinaryShopOpens() throws Exception {
        // The publish helper leaves the seller logged in, so the viewer is the owner. With no
        // picture the banner stays hidden, the like row is hidden too, and a plain seller's shop
        // row opens the ordinary shop.
        String supply = publish("13813000021", "0", "决明子", false);
        open(PublishSupplyDetailActivity.class, "supplyId", supply);
        assertFalse(view("banner_supply").isShown());
        assertFalse(view("ll_zan").isShown());
        phone.tap("rl_shop");
        assertEquals(ShopOrdinaryActivity.class, phone.top().getClass());
    }

    @Test
    public void demandDetailTakesAnOfferAndShowsItsOwnerTheOffers() throws Exception {
        // Type "1" is a demand, which opens in the buy detail screen.
        String demand = publish("13813000031", "1", "决明子", false);
        login("13813000032");
        open(PublishBuyDetailActivity.class, "supplyId", demand);
        // The offer form sits below the fold, so it is scrolled into sight before any tap. A
        // viewer who is not the owner never sees the list of offers.
        scrollTo("tv_commit_price");
        assertFalse(view("ll_price_list").isShown());
        // The empty commit toasts "请输入价格". The commit with a price but no address toasts "请选择地址".
        // newToasts returns both, in that order.
        phone.tap("tv_commit_price");
        phone.type("et_price", "12.5").tap("tv_commit_price");
        assertEquals("[请输入价格, 请选择地址]", phone.newToasts().toString());
        // Picks a province, then a city, and confirms before committing again.
        phone.tap("ll_select_address").tap("江苏省").tap("苏州市").tap("确定").tap("tv_commit_price");
        assertEquals("[报价成功]", phone.newToasts().toString());

        phone.close();
        open(PublishBuyDetailActivity.class, "supplyId", demand);
        // Reopening fills the form from the stored offer, and the commit button changes to "重新报价".
        assertEquals("12.5 江苏省苏州市 重新报价", held("et_price") + " " + held("tv_select_address") + " " + held("tv_commit_price"));

        phone.close();
        login("13813000031");
        open(PublishBuyDetailActivity.class, "supplyId", demand);
        // For the owner the offer form is hidden, and the offer list shows the bidder's nickname,
        // price and address.
        assertFalse(view("ll_commit_price").isShown());
        assertEquals("苗友0032 ¥12.5 江苏省苏州市", held("tv_offer_name") + " " + held("tv_offer_price") + " " + held("tv_offer_address"));
    }

    @Test
    public void shopsListTheSellersListingsAndTakeReports() throws Exception {
        String sellerId = goldSeller("13813000041");
        publish("13813000041", "0", "马尼拉", true);
        publish("13813000041", "1", "决明子", false);
        login("13813000042");
        // The same checks run on both shop screens. Only ShopActivity shows the banner, so the
        // banner view may be missing in the ordinary shop, hence the null check.
        for (Class<? extends Activity> shop : Arrays.asList(ShopActivity.class, ShopOrdinaryActivity.class)) {
            open(shop, "userId", sellerId);
            assertEquals(shop == ShopActivity.class, view("banner_supply") != null && view("banner_supply").isShown());
            assertEquals("苗友0041 浙江萧山 主营：马尼拉", held("tv_user_nick") + " " + held("tv_address") + " " + held("tv_info"));
            assertEquals("马尼拉", text("tv_name"));
            // The "求购" tab switches the shop's list from supply listings to demand listings.
            phone.tap("求购");
            assertEquals("决明子", text("tv_name"));
            phone.tap("tv_jb");
            assertEquals("[举报成功]", phone.newToasts().toString());
            phone.close();
        }
        login("13813000041");
        // With no user id extra, the shop shows the logged-in user's own shop, where the report
        // button is hidden.
        phone.start(ShopOrdinaryActivity.class, null);
        assertEquals("苗友0041", held("tv_user_nick"));
        assertFalse(view("tv_jb").isShown());
    }

    @Test
    public void myOffersListBothWaysAndRepriceReloads() throws Exception {
        String demand = publish("13813000051", "1", "决明子", false);
        login("13813000052");
        OfferParam offer = new OfferParam();
        offer.setBizId(demand);
        offer.setOfferPrice("12");
        offer.setProvinceName("江苏省");
        offer.setCityName("苏州市");
        // The offer is placed directly through the API as the buyer, so the list screen starts
        // with one offer.
        Api.getInstance().modMyOffer(offer).blockingFirst();

        phone.start(UserOfferListActivity.class, null);
        assertEquals("决明子 ¥12 江苏省苏州市", held("tv_offer_name") + " " + held("tv_offer_price") + " " + held("tv_offer_address"));
        // Repricing opens the demand detail. A new price of 11 is committed there, and going back
        // to the list reloads it to "¥11".
        phone.tap("tv_repeat_price");
        assertEquals(PublishBuyDetailActivity.class, phone.top().getClass());
        scrollTo("tv_commit_price");
        phone.type("et_price", "11").tap("tv_commit_price").back();
        assertEquals(UserOfferListActivity.class, phone.top().getClass());
        assertEquals("¥11", held("tv_offer_price"));

        phone.close();
        login("13813000051");
        phone.start(UserOfferListActivity.class, null);
        // The demand owner's "收到报价" tab lists the offers received from others.
        phone.tap("收到报价");
        assertEquals("苗友0052 ¥11", text("tv_offer_name") + " " + text("tv_offer_price"));
    }
}
