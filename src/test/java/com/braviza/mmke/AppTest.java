package com.braviza.mmke;

import android.graphics.Bitmap;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.start.Phone;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Runs the app under Robolectric on the start's Phone, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Phone phone = new Phone();

    @After
    public void closeApp() {
        phone.close();
    }

    /** The text of the n-th view on the screen whose id name is given. */
    protected String text(String id, int n) {
        return Phone.text(phone.find(id, n));
    }

    protected String text(String id) {
        return text(id, 1);
    }

    /** A small PNG file, as a photo in the phone's gallery. */
    protected static String png() throws IOException {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Skips the first start's consent dialog, as a second start does. */
    protected static void agreed() {
        App.getApp().getPrefPublic().put("isShowPermission", true);
    }

    /** Logs the phone number in through the app's own API calls and account store. */
    protected static UserInfo login(String mobile) {
        LoginParam param = new LoginParam();
        param.setPhone(mobile);
        Api.getInstance().getVerifyCode(param).blockingFirst();
        param.setVcode(Phone.server.lastCode(mobile));
        param.setType("0");
        UserInfo user = Api.getInstance().login(param).blockingFirst().getData();
        AccountManager.getInstance().saveLoginInfo(user);
        return user;
    }

    /** In the tests alone, for want of a payment: makes the user a member of the level on the stand-in server. */
    protected static void member(String mobile, String levelCode) {
        Map<String, Object> users = ReflectionHelpers.getField(Phone.server, "users");
        for (Object user : users.values()) {
            if (mobile.equals(ReflectionHelpers.getField(user, "phone"))) ReflectionHelpers.setField(user, "levelCode", levelCode);
        }
    }
}
