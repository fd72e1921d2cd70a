package com.braviza.mmke.entity.req;

/**
 * Body of getVcode, login and setPassword; each call fills only the fields it reads.
 * type "0" logs in with phone and vcode, "1" with phone and password.
 */
public class LoginParam {

    private String phone;
    private String vcode;
    private String password;
    private String type;

    public LoginParam() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
