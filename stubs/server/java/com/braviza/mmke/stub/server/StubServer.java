/*
 * Stand-in for the app's server: every endpoint of com.braviza.mmke.api.ApiService (answered in the
 * BaseRespose wrapper: code 200 = success, 401 = no or unknown token, other codes = errors with a
 * message), the district look-up that HttpsUtils.getDistricts asks (GET /district) and the files
 * that uploadImg stores (GET /files/NAME). It also stands in for the SMS gateway: the verification
 * code of getVcode is written to System.out. It listens on 127.0.0.1 (JDK HttpServer) and keeps its
 * state in memory; the seed data (product catalogue, tree levels and cultivation ways, member
 * levels, provinces and cities) comes from the JSON files in stubserver/ on the class path.
 * Everything it does is written to System.out as lines starting with "server: ".
 */
package com.braviza.mmke.stub.server;

import com.braviza.mmke.BuildConfig;
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.req.OfferListBean;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserDisLikeParam;
import com.braviza.mmke.entity.req.UserInfoParam;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.req.UserVipParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.entity.resp.PublishNumData;
import com.braviza.mmke.entity.resp.ShopInfoData;
import com.braviza.mmke.entity.resp.TreeBeanData;
import com.braviza.mmke.entity.resp.TreeInfoBean;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.entity.resp.TreeLevelWayBean;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.entity.resp.VipListData;
import com.braviza.mmke.entity.resp.VipPriceBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {

    /**
     * An answer other than success: the wrapper's code and message.
     */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class User {
        String id, phone, password, mkNo, nickName, headImg, sex, wechat, address;
        String levelCode = "0";
        String levelTime;
    }

    private static class Listing {
        PublishItemParam p;
        String userId, publishTime;
        String top = "0";
        int expose, watch;
        long seq;
        Set<String> likes = new HashSet<>();
    }

    private static class Offer {
        String id, userId, bizId, offerPrice, provinceId, provinceName, cityId, cityName, offerTime;
        long seq;
    }

    private static class StoredFile {
        byte[] bytes;
        String contentType;
    }

    private static class Catalogue {
        List<TreeInfoBean> products;
        List<TreeLevelWayBean> treeLevels;
        List<TreeLevelWayBean> treeWays;
    }

    private static class Members {
        List<VipListData> levels;
        List<VipPriceBean> beans;
    }

    private static class Districts {
        List<ProvinceBean> provinces;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String url;

    private final Catalogue catalogue;
    private final Members members;
    private final Districts districts;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Listing> listings = new LinkedHashMap<>();
    private final List<Offer> offers = new ArrayList<>();
    private final Map<String, List<TreeInfoBean>> stock = new HashMap<>();
    private final List<ReportParam> reports = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long seq;

    private StubServer(int port) throws IOException {
        catalogue = load("catalogue.json", Catalogue.class);
        for (TreeInfoBean product : catalogue.products) {
            product.setProductId(product.getId());
            product.setStatus("1");
        }
        members = load("members.json", Members.class);
        districts = load("districts.json", Districts.class);
        for (ProvinceBean province : districts.provinces) {
            for (CityEntity city : province.getDistricts()) {
                city.setProvinceId(province.getAdcode());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        log("listening on " + server.url);
        return server;
    }

    /**
     * The base address, "http://127.0.0.1:PORT/", as App.getBaseUrl() gives it.
     */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        log("stopped");
    }

    /**
     * The last verification code sent to the phone and not yet used, or null.
     */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * Runs the server alone: the port is the first argument (default 8080).
     */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static void log(String line) {
        System.out.println("server: " + line);
        System.out.flush();
    }

    private <T> T load(String name, Class<T> type) throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/" + name)) {
            if (in == null) throw new IOException("missing stubserver/" + name);
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                StoredFile file = files.get(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType, file.bytes);
                }
                return;
            }
            if (path.equals("/district")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(districts).getBytes(StandardCharsets.UTF_8));
                log("GET /district -> " + districts.provinces.size() + " provinces");
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Object data = answer(path, body, ex.getRequestHeaders().getFirst("Content-Type"), token);
            reply(ex, 200, "success", data);
            log(path + " -> 200");
        } catch (Fail fail) {
            reply(ex, fail.code, fail.getMessage(), null);
            log(path + " -> " + fail.code + " " + fail.getMessage());
        } catch (RuntimeException e) {
            reply(ex, 500, String.valueOf(e), null);
            log(path + " -> 500 " + e);
        }
    }

    private void reply(HttpExchange ex, int code, String message, Object data) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("code", code);
        wrapper.addProperty("message", message);
        if (data != null) wrapper.add("data", gson.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(wrapper).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private <T> T parse(byte[] body, Class<T> type) {
        T value = body.length == 0 ? null : gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
        if (value != null) return value;
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object answer(String path, byte[] body, String contentType, String token) {
        User me = token == null ? null : users.get(tokens.get(token));
        switch (path) {
            case "/xiya/common/getVersion": {
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("versionCode", BuildConfig.VERSION_CODE);
                version.put("versionName", BuildConfig.VERSION_NAME);
                return version;
            }
            case "/v1/uploadImg":
                return uploadImg(need(me), body, contentType);
            case "/v1/getVcode":
                return getVcode(parse(body, LoginParam.class));
            case "/v1/login":
                return login(parse(body, LoginParam.class));
            case "/v1/setPassword":
                return setPassword(need(me), parse(body, LoginParam.class));
            case "/v1/getUserInfo":
                return userInfo(need(me), null);
            case "/v1/saveUserInfo":
                return saveUserInfo(need(me), parse(body, UserInfoParam.class));
            case "/v1/indexPublish":
                return indexPublish(parse(body, HomeListParam.class));
            case "/v1/userTimesLeft":
                return userTimesLeft(need(me));
            case "/v1/userPublish":
                return userPublish(need(me), parse(body, UserPublishParam.class));
            case "/v1/topSupply":
                return topSupply(need(me), parse(body, UserPublishParam.class));
            case "/v1/onOffSupply":
                return onOffSupply(need(me), parse(body, UserPublishParam.class));
            case "/v1/delSupply":
                return delSupply(need(me), parse(body, UserPublishParam.class));
            case "/v1/addUserReport":
                return addUserReport(need(me), parse(body, ReportParam.class));
            case "/v1/userDislike":
                return userDislike(need(me), parse(body, UserDisLikeParam.class));
            case "/v1/getProductList":
                return getProductList(parse(body, TreeInfoParam.class));
            case "/v1/getStorageList":
                return getStorageList(need(me), parse(body, TreeInfoParam.class));
            case "/v1/addUserStorage":
                return addUserStorage(need(me), parse(body, TreeInfoParam.class));
            case "/v1/delUserStorage":
                return delUserStorage(need(me), parse(body, TreeInfoParam.class));
            case "/v1/getOfferList":
                return getOfferList(need(me), parse(body, OfferParam.class));
            case "/v1/modMyOffer":
                return modMyOffer(need(me), parse(body, OfferParam.class));
            case "/v1/getUserShop":
                return getUserShop(me, parse(body, ShopParam.class));
            case "/v1/getUserShopList":
                return getUserShopList(me, parse(body, ShopParam.class));
            case "/v1/userOffer":
                return userOffer(need(me), parse(body, OfferParam.class));
            case "/v1/publishSupply":
                return publishSupply(need(me), parse(body, PublishItemParam.class));
            case "/v1/userWatch":
                return userWatch(me, parse(body, PublishDetailParam.class));
            case "/v1/getMbeanList": {
                TreeBeanData data = new TreeBeanData();
                data.setBeanList(members.beans);
                return data;
            }
            case "/v1/getMemberDetail":
                return getMemberDetail(parse(body, UserVipParam.class));
            case "/v1/getMemberList":
                return getMemberList();
            default:
                throw new Fail(404, "no such endpoint: " + path);
        }
    }

    private static User need(User me) {
        if (me == null) throw new Fail(401, "请先登录");
        return me;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---------------------------------------------------------------- account

    private Empty getVcode(LoginParam param) {
        String phone = param.getPhone();
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("code " + code + " for " + phone);
        return new Empty();
    }

    private UserInfo login(LoginParam param) {
        String phone = param.getPhone();
        if (empty(phone)) throw new Fail(400, "请输入手机号");
        User user = findByPhone(phone);
        if ("0".equals(param.getType())) {
            String code = codes.get(phone);
            if (code == null || !code.equals(param.getVcode())) throw new Fail(400, "验证码错误");
            codes.remove(phone);
            if (user == null) {
                user = new User();
                user.id = nextId();
                user.phone = phone;
                user.mkNo = String.valueOf(10000000 + users.size() + 1);
                user.nickName = "苗友" + phone.substring(phone.length() - 4);
                users.put(user.id, user);
                log("new user " + user.id + " (" + user.mkNo + ") for " + phone);
            }
        } else if ("1".equals(param.getType())) {
            if (user == null || user.password == null || !user.password.equals(param.getPassword())) {
                throw new Fail(400, "手机号或密码错误");
            }
        } else {
            throw new Fail(400, "登录方式错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        log("login of user " + user.id + " (" + phone + ")");
        return userInfo(user, token);
    }

    private User findByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    private Empty setPassword(User me, LoginParam param) {
        if (empty(param.getPassword())) throw new Fail(400, "请输入密码");
        me.password = param.getPassword();
        log("password set for user " + me.id);
        return new Empty();
    }

    private VipListData level(String code) {
        for (VipListData level : members.levels) {
            if (level.getId().equals(code)) return level;
        }
        throw new Fail(404, "会员等级不存在");
    }

    private UserInfo userInfo(User user, String token) {
        VipListData level = level(user.levelCode);
        UserInfo info = new UserInfo();
        info.setId(user.id);
        info.setToken(token);
        info.setNickName(user.nickName);
        info.setMkNo(user.mkNo);
        info.setFlag(user.password == null ? "0" : "1");
        info.setHeadImg(absolute(user.headImg));
        info.setSex(user.sex);
        info.setWechat(user.wechat);
        info.setAddress(user.address);
        info.setLevelCode(user.levelCode);
        info.setLevelFlag(level.getShop());
        info.setLevelName(level.getLevelName());
        info.setLevelTime(user.levelTime);
        return info;
    }

    private Empty saveUserInfo(User me, UserInfoParam param) {
        if (param.getNickName() != null) me.nickName = param.getNickName();
        if (param.getHeadImg() != null) me.headImg = param.getHeadImg();
        if (param.getSex() != null) me.sex = param.getSex();
        if (param.getWechat() != null) me.wechat = param.getWechat();
        if (param.getAddress() != null) me.address = param.getAddress();
        log("profile of user " + me.id + " saved: " + me.nickName + ", head picture " + me.headImg);
        return new Empty();
    }

    // ---------------------------------------------------------------- files

    /**
     * A stored path ("files/NAME") as the address the app loads it from; full addresses pass as
     * they are.
     */
    private String absolute(String path) {
        if (empty(path) || path.startsWith("http://") || path.startsWith("https://")) return path;
        return url + (path.startsWith("/") ? path.substring(1) : path);
    }

    private UploadPicBean uploadImg(User me, byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new Fail(400, "请选择图片");
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, headerEnd, start);
            if (headEnd < 0) break;
            int next = indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"img\"")) {
                String fileName = value(headers, "filename=\"", "\"");
                String ext = fileName != null && fileName.lastIndexOf('.') >= 0
                        ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                StoredFile file = new StoredFile();
                file.bytes = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String type = value(headers + "\r\n", "Content-Type:", "\r\n");
                file.contentType = type == null ? "image/jpeg" : type.trim();
                String name = "img" + nextId() + ext;
                files.put(name, file);
                log("user " + me.id + " uploaded " + name + " (" + file.bytes.length + " bytes)");
                UploadPicBean bean = new UploadPicBean(absolute("files/" + name));
                bean.setRelativePath("files/" + name);
                return bean;
            }
            pos = next;
        }
        throw new Fail(400, "请选择图片");
    }

    private static String value(String text, String from, String to) {
        int at = text.indexOf(from);
        if (at < 0) return null;
        int end = text.indexOf(to, at + from.length());
        return end < 0 ? null : text.substring(at + from.length(), end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- listings

    private static int number(String s, int fallback) {
        try {
            return empty(s) ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int totalPage(int count, String pageSize) {
        int size = Math.max(1, number(pageSize, 20));
        return (count + size - 1) / size;
    }

    private static <T> List<T> page(List<T> all, String pageIndex, String pageSize) {
        int size = Math.max(1, number(pageSize, 20));
        int from = (Math.max(1, number(pageIndex, 1)) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * Listings that pass the filter, topped ones first, then the newest.
     */
    private List<Listing> find(Predicate<Listing> filter) {
        return listings.values().stream().filter(filter)
                .sorted(Comparator.comparing((Listing l) -> !"1".equals(l.top)).thenComparing(l -> -l.seq))
                .collect(Collectors.toList());
    }

    /**
     * The kinds that the list tabs ask for: 0 all, 1 supply, 2 supply with a price, 3 supply to
     * clear, 4 demand.
     */
    private static boolean tab(Listing l, String type) {
        PublishItemParam p = l.p;
        switch (type == null ? "0" : type) {
            case "1":
                return "0".equals(p.getType());
            case "2":
                return "0".equals(p.getType()) && !empty(p.getMinPrice());
            case "3":
                return "0".equals(p.getType()) && "1".equals(p.getSale());
            case "4":
                return "1".equals(p.getType());
            default:
                return true;
        }
    }

    private String optionName(List<TreeLevelWayBean> options, String code) {
        for (TreeLevelWayBean option : options) {
            if (option.getCode().equals(code)) return option.getName();
        }
        return null;
    }

    private String optionNames(List<TreeLevelWayBean> options, String codes) {
        if (empty(codes)) return null;
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            String name = optionName(options, code.trim());
            if (name != null) names.add(name);
        }
        return names.isEmpty() ? null : String.join("、", names);
    }

    private static List<TreeLevelWayBean> options(List<TreeLevelWayBean> options, String codes) {
        Set<String> chosen = new HashSet<>();
        if (!empty(codes)) {
            for (String code : codes.split(",")) chosen.add(code.trim());
        }
        List<TreeLevelWayBean> list = new ArrayList<>();
        for (TreeLevelWayBean option : options) {
            TreeLevelWayBean copy = new TreeLevelWayBean();
            copy.setCode(option.getCode());
            copy.setName(option.getName());
            copy.setChosen(chosen.contains(option.getCode()) ? "1" : "0");
            list.add(copy);
        }
        return list;
    }

    private List<UploadPicBean> pictures(String img) {
        List<UploadPicBean> list = new ArrayList<>();
        if (empty(img)) return list;
        for (String path : img.split(",")) {
            if (empty(path)) continue;
            UploadPicBean bean = new UploadPicBean(absolute(path.trim()));
            bean.setRelativePath(path.trim());
            list.add(bean);
        }
        return list;
    }

    private PublishListBean listBean(Listing l) {
        PublishItemParam p = l.p;
        User owner = users.get(l.userId);
        PublishListBean bean = new PublishListBean();
        bean.setSupplyId(p.getId());
        bean.setUserId(l.userId);
        bean.setType(p.getType());
        bean.setStatus(p.getStatus());
        bean.setmName(p.getmName());
        bean.setTitle(p.getTitle());
        bean.setInfo(p.getInfo());
        bean.setPublishTime(l.publishTime);
        bean.setTop(l.top);
        bean.setSale(p.getSale());
        bean.setExpose(String.valueOf(l.expose));
        bean.setWatch(String.valueOf(l.watch));
        bean.setShare("0");
        bean.setUserName(owner.nickName);
        bean.setHeadImg(absolute(owner.headImg));
        bean.setLevelCode(owner.levelCode);
        bean.setProvinceName(p.getProvinceName());
        bean.setCityName(p.getCityName());
        bean.setMinPrice(p.getMinPrice());
        bean.setMaxPrice(p.getMaxPrice());
        bean.setTreeLevel(optionName(catalogue.treeLevels, p.getTreeLevel()));
        bean.setTreeCount(p.getTreeCount());
        return bean;
    }

    private PublishListData listData(List<Listing> found, String pageIndex, String pageSize, boolean shop) {
        List<PublishListBean> beans = new ArrayList<>();
        for (Listing l : page(found, pageIndex, pageSize)) beans.add(listBean(l));
        PublishListData data = new PublishListData();
        data.setTotalPage(totalPage(found.size(), pageSize));
        if (shop) {
            data.setSupplyList(beans);
        } else {
            data.setPublishList(beans);
        }
        return data;
    }

    /**
     * The published listings of all users. Type 0 is supply and 1 demand (the home pages); 2, 3
     * and 4 are the price, clearing and demand tabs of the search. The city matches a listing's
     * city, or its province when a province was chosen as the city.
     */
    private PublishListData indexPublish(HomeListParam param) {
        String status = empty(param.getStatus()) ? "2" : param.getStatus();
        String type = empty(param.getType()) ? "0" : param.getType();
        String tab = "0".equals(type) ? "1" : "1".equals(type) ? "4" : type;
        List<Listing> found = find(l -> status.equals(l.p.getStatus()) && tab(l, tab)
                && (empty(param.getmName()) || (l.p.getmName() != null && l.p.getmName().contains(param.getmName().trim())))
                && (empty(param.getProvinceId()) || param.getProvinceId().equals(l.p.getProvinceId()))
                && (empty(param.getCityId()) || param.getCityId().equals(l.p.getCityId())
                || param.getCityId().equals(l.p.getProvinceId())));
        PublishListData data = listData(found, param.getPageIndex(), param.getPageSize(), false);
        List<Listing> shown = page(found, param.getPageIndex(), param.getPageSize());
        for (Listing l : shown) l.expose++;
        log("listings of type " + type + ", page " + param.getPageIndex() + ": " + shown.size() + " of " + found.size());
        return data;
    }

    private List<Listing> mine(User me) {
        return listings.values().stream().filter(l -> me.id.equals(l.userId)).collect(Collectors.toList());
    }

    private static boolean usesQuota(PublishItemParam p) {
        return "0".equals(p.getType()) && "2".equals(p.getStatus()) && (!empty(p.getMinPrice()) || "1".equals(p.getSale()));
    }

    private PublishNumData userTimesLeft(User me) {
        PublishNumData data = new PublishNumData();
        data.setDraftCount(String.valueOf(mine(me).stream().filter(l -> "0".equals(l.p.getStatus())).count()));
        data.setStorageCount(String.valueOf(stock.getOrDefault(me.id, new ArrayList<>()).size()));
        data.setUsedCount(String.valueOf(mine(me).stream().filter(l -> usesQuota(l.p)).count()));
        data.setAllCount(level(me.levelCode).getTreeNumber());
        return data;
    }

    /**
     * The user's listings by tab type, and by status when one is given (drafts); without a status
     * the drafts are left out.
     */
    private PublishListData userPublish(User me, UserPublishParam param) {
        List<Listing> found = find(l -> me.id.equals(l.userId)
                && (empty(param.getStatus()) ? !"0".equals(l.p.getStatus()) : param.getStatus().equals(l.p.getStatus()))
                && tab(l, param.getType()));
        return listData(found, param.getPageIndex(), param.getPageSize(), false);
    }

    private Listing own(User me, String supplyId) {
        Listing l = supplyId == null ? null : listings.get(supplyId);
        if (l == null || !me.id.equals(l.userId)) throw new Fail(404, "信息不存在");
        return l;
    }

    private Empty topSupply(User me, UserPublishParam param) {
        Listing l = own(me, param.getSupplyId());
        l.top = "1".equals(param.getTop()) ? "1" : "0";
        log("listing " + l.p.getId() + " top " + l.top);
        return new Empty();
    }

    private Empty onOffSupply(User me, UserPublishParam param) {
        Listing l = own(me, param.getSupplyId());
        if (!"1".equals(param.getStatus()) && !"2".equals(param.getStatus())) throw new Fail(400, "状态错误");
        l.p.setStatus(param.getStatus());
        log("listing " + l.p.getId() + " status " + param.getStatus());
        return new Empty();
    }

    private Empty delSupply(User me, UserPublishParam param) {
        Listing l = own(me, param.getSupplyId());
        listings.remove(l.p.getId());
        offers.removeIf(o -> o.bizId.equals(l.p.getId()));
        log("listing " + l.p.getId() + " deleted");
        return new Empty();
    }

    /**
     * Creates or changes a listing of the user. A new supply listing of a tree that the user
     * already supplies changes that one, since a tree is listed once.
     */
    private Empty publishSupply(User me, PublishItemParam p) {
        if (!"0".equals(p.getType()) && !"1".equals(p.getType())) throw new Fail(400, "发布类型错误");
        if (!"0".equals(p.getStatus()) && !"2".equals(p.getStatus())) throw new Fail(400, "状态错误");
        if (empty(p.getmName())) throw new Fail(400, "请输入苗木名称");
        p.setmName(p.getmName().trim());
        if (empty(p.getmId())) {
            TreeInfoBean product = productByName(p.getmName());
            p.setmId(product == null ? null : product.getId());
        }
        Listing l;
        if (!empty(p.getId())) {
            l = own(me, p.getId());
        } else {
            l = "0".equals(p.getType()) ? mine(me).stream()
                    .filter(o -> "0".equals(o.p.getType()) && p.getmName().equals(o.p.getmName()))
                    .findFirst().orElse(null) : null;
            if (l == null) {
                l = new Listing();
                l.userId = me.id;
            }
            p.setId(l.p == null ? nextId() : l.p.getId());
        }
        String id = p.getId();
        if (usesQuota(p) && mine(me).stream().filter(o -> !o.p.getId().equals(id) && usesQuota(o.p)).count()
                >= number(level(me.levelCode).getTreeNumber(), 0)) {
            throw new Fail(400, "供应数量不够，请升级会员");
        }
        l.p = p;
        l.seq = ++seq;
        l.publishTime = now("yyyy-MM-dd HH:mm");
        listings.put(id, l);
        log("user " + me.id + " saved " + ("0".equals(p.getType()) ? "supply " : "demand ") + id + " (" + p.getmName()
                + ") status " + p.getStatus());
        return new Empty();
    }

    /**
     * A listing's detail; without supplyId the viewer's supply listing of the tree mId, or an
     * empty form with the options when there is none.
     */
    private PublishDetailBean userWatch(User me, PublishDetailParam param) {
        Listing l = null;
        if (!empty(param.getSupplyId())) {
            l = listings.get(param.getSupplyId());
            if (l == null) throw new Fail(404, "信息不存在");
            if (me == null || !me.id.equals(l.userId)) l.watch++;
        } else if (!empty(param.getmId()) && me != null) {
            TreeInfoBean product = product(param.getmId());
            l = mine(me).stream().filter(o -> "0".equals(o.p.getType()) && (param.getmId().equals(o.p.getmId())
                    || product != null && product.getName().equals(o.p.getmName()))).findFirst().orElse(null);
        }
        PublishDetailBean bean = new PublishDetailBean();
        if (l == null) {
            TreeInfoBean product = empty(param.getmId()) ? null : product(param.getmId());
            bean.setmId(param.getmId());
            bean.setmName(product == null ? null : product.getName());
            bean.setLevelList(options(catalogue.treeLevels, null));
            bean.setWayList(options(catalogue.treeWays, null));
            return bean;
        }
        PublishItemParam p = l.p;
        bean.setId(p.getId());
        bean.setmId(p.getmId());
        bean.setmName(p.getmName());
        bean.setTitle(p.getTitle());
        bean.setBall(p.getBall());
        bean.setInfo(p.getInfo());
        bean.setImgVoList(pictures(p.getImg()));
        bean.setLevelShow(optionName(catalogue.treeLevels, p.getTreeLevel()));
        bean.setLevelList(options(catalogue.treeLevels, p.getTreeLevel()));
        bean.setWayShow(optionNames(catalogue.treeWays, p.getTreeWay()));
        bean.setWayList(options(catalogue.treeWays, p.getTreeWay()));
        bean.setProvinceId(p.getProvinceId());
        bean.setProvinceName(p.getProvinceName());
        bean.setCityId(p.getCityId());
        bean.setCityName(p.getCityName());
        bean.setTreeCount(p.getTreeCount());
        bean.setMinPrice(p.getMinPrice());
        bean.setMaxPrice(p.getMaxPrice());
        bean.setPriceSelection(p.getPriceSelection());
        bean.setLow(p.getLow());
        bean.setMinAge(p.getMinAge());
        bean.setMaxAge(p.getMaxAge());
        bean.setAgeSelection(p.getAgeSelection());
        bean.setSale(p.getSale());
        bean.setSpec(p.getSpec());
        bean.setSpecList(p.getSpecInfo());
        bean.setEffectDay(p.getEffectDay());
        User owner = users.get(l.userId);
        bean.setUserId(owner.id);
        bean.setUserName(owner.nickName);
        bean.setHeadImg(absolute(owner.headImg));
        bean.setAddress(owner.address);
        bean.setLevelCode(owner.levelCode);
        bean.setLevelFlag(level(owner.levelCode).getShop());
        if (me != null) {
            bean.setExpensive(l.likes.contains(me.id) ? "1" : "0");
            for (Offer o : offers) {
                if (o.bizId.equals(p.getId()) && o.userId.equals(me.id)) {
                    bean.setOfferId(o.id);
                    bean.setOfferPrice(o.offerPrice);
                    bean.setOfferProvinceId(o.provinceId);
                    bean.setOfferProvinceName(o.provinceName);
                    bean.setOfferCityId(o.cityId);
                    bean.setOfferCityName(o.cityName);
                }
            }
        }
        return bean;
    }

    private Empty userDislike(User me, UserDisLikeParam param) {
        Listing l = param.getSupplyId() == null ? null : listings.get(param.getSupplyId());
        if (l == null) throw new Fail(404, "信息不存在");
        if ("Y".equals(param.getFlag())) {
            l.likes.add(me.id);
        } else {
            l.likes.remove(me.id);
        }
        log("user " + me.id + " like " + param.getFlag() + " on listing " + l.p.getId());
        return new Empty();
    }

    private Empty addUserReport(User me, ReportParam param) {
        if (empty(param.getBizId())) throw new Fail(400, "举报对象不存在");
        reports.add(param);
        log("user " + me.id + " reported " + param.getBizId() + " (type " + param.getType() + "), "
                + reports.size() + " reports");
        return new Empty();
    }

    // ---------------------------------------------------------------- offers

    private OfferListBean offerBean(Offer o) {
        Listing l = listings.get(o.bizId);
        User user = users.get(o.userId);
        OfferListBean bean = new OfferListBean();
        bean.setId(o.id);
        bean.setBizId(o.bizId);
        bean.setmName(l.p.getmName());
        bean.setTitle(l.p.getTitle());
        bean.setOfferPrice(o.offerPrice);
        bean.setProvinceId(o.provinceId);
        bean.setProvinceName(o.provinceName);
        bean.setCityId(o.cityId);
        bean.setCityName(o.cityName);
        bean.setUserId(user.id);
        bean.setUserName(user.nickName);
        bean.setHeadImg(absolute(user.headImg));
        bean.setLevelCode(user.levelCode);
        bean.setOfferTime(o.offerTime);
        return bean;
    }

    private OfferListData offerData(Predicate<Offer> filter, OfferParam param) {
        List<Offer> found = offers.stream().filter(filter).sorted(Comparator.comparing(o -> -o.seq))
                .collect(Collectors.toList());
        List<OfferListBean> beans = new ArrayList<>();
        for (Offer o : page(found, param.getPageIndex(), param.getPageSize())) beans.add(offerBean(o));
        OfferListData data = new OfferListData();
        data.setTotalPage(totalPage(found.size(), param.getPageSize()));
        data.setOfferList(beans);
        return data;
    }

    /**
     * The offers received on one of the user's demand listings.
     */
    private OfferListData getOfferList(User me, OfferParam param) {
        Listing l = own(me, param.getSupplyId());
        return offerData(o -> o.bizId.equals(l.p.getId()), param);
    }

    /**
     * The user's offers: type 0 those made, type 1 those received on the user's listings.
     */
    private OfferListData userOffer(User me, OfferParam param) {
        if ("1".equals(param.getType())) {
            return offerData(o -> me.id.equals(listings.get(o.bizId).userId), param);
        }
        return offerData(o -> me.id.equals(o.userId), param);
    }

    private Empty modMyOffer(User me, OfferParam param) {
        Listing l = param.getBizId() == null ? null : listings.get(param.getBizId());
        if (l == null || !"1".equals(l.p.getType()) || !"2".equals(l.p.getStatus())) throw new Fail(404, "求购信息不存在");
        if (me.id.equals(l.userId)) throw new Fail(400, "不能给自己的求购报价");
        if (empty(param.getOfferPrice())) throw new Fail(400, "请输入价格");
        Offer offer = null;
        for (Offer o : offers) {
            if (o.userId.equals(me.id) && o.bizId.equals(l.p.getId())) offer = o;
        }
        if (offer == null) {
            offer = new Offer();
            offer.id = nextId();
            offer.userId = me.id;
            offer.bizId = l.p.getId();
            offers.add(offer);
        }
        offer.offerPrice = param.getOfferPrice();
        offer.provinceId = param.getProvinceId();
        offer.provinceName = param.getProvinceName();
        offer.cityId = param.getCityId();
        offer.cityName = param.getCityName();
        offer.offerTime = now("yyyy-MM-dd HH:mm");
        offer.seq = ++seq;
        log("user " + me.id + " offers " + offer.offerPrice + " on listing " + l.p.getId());
        return new Empty();
    }

    // ---------------------------------------------------------------- trees and stock

    private TreeInfoBean product(String id) {
        for (TreeInfoBean product : catalogue.products) {
            if (product.getId().equals(id)) return product;
        }
        return null;
    }

    private TreeInfoBean productByName(String name) {
        for (TreeInfoBean product : catalogue.products) {
            if (product.getName().equals(name)) return product;
        }
        return null;
    }

    private TreeInfoData getProductList(TreeInfoParam param) {
        String name = param.getName() == null ? "" : param.getName().trim();
        List<TreeInfoBean> found = catalogue.products.stream().filter(p -> p.getName().contains(name))
                .collect(Collectors.toList());
        TreeInfoData data = new TreeInfoData();
        data.setTotalPage(totalPage(found.size(), param.getPageSize()));
        data.setProductList(page(found, param.getPageIndex(), param.getPageSize()));
        return data;
    }

    private TreeInfoData getStorageList(User me, TreeInfoParam param) {
        List<TreeInfoBean> found = stock.getOrDefault(me.id, new ArrayList<>()).stream()
                .filter(s -> empty(param.getStatus()) || param.getStatus().equals(s.getStatus()))
                .collect(Collectors.toList());
        TreeInfoData data = new TreeInfoData();
        data.setTotalPage(found.isEmpty() ? 0 : 1);
        data.setStorageList(found);
        return data;
    }

    /**
     * A catalogue tree (by id or name) enters the stock as passed; any other name waits for review.
     */
    private Empty addUserStorage(User me, TreeInfoParam param) {
        TreeInfoBean product = empty(param.getId()) ? null : product(param.getId());
        if (!empty(param.getId()) && product == null) throw new Fail(404, "苗木不存在");
        String name = product != null ? product.getName() : param.getName() == null ? "" : param.getName().trim();
        if (name.isEmpty()) throw new Fail(400, "请输入苗木名称");
        if (product == null) product = productByName(name);
        List<TreeInfoBean> list = stock.computeIfAbsent(me.id, k -> new ArrayList<>());
        for (TreeInfoBean entry : list) {
            if (entry.getName().equals(name)) throw new Fail(400, "已添加" + name);
        }
        TreeInfoBean entry = new TreeInfoBean();
        entry.setId(nextId());
        entry.setName(name);
        entry.setProductId(product == null ? null : product.getId());
        entry.setStatus(product == null ? "0" : "1");
        list.add(entry);
        log("user " + me.id + " stock + " + name + " (status " + entry.getStatus() + ")");
        return new Empty();
    }

    private Empty delUserStorage(User me, TreeInfoParam param) {
        List<TreeInfoBean> list = stock.getOrDefault(me.id, new ArrayList<>());
        if (!list.removeIf(entry -> entry.getId().equals(param.getStorageId()))) throw new Fail(404, "主营不存在");
        log("user " + me.id + " stock - " + param.getStorageId());
        return new Empty();
    }

    // ---------------------------------------------------------------- shop

    private User shopOwner(User me, String userId) {
        User user = empty(userId) ? me : users.get(userId);
        if (user == null) throw new Fail(404, "用户不存在");
        return user;
    }

    /**
     * The shop header: the owner, the pictures of the owner's published supply and, as its line,
     * the trees of the owner's stock.
     */
    private ShopInfoData getUserShop(User me, ShopParam param) {
        User owner = shopOwner(me, param.getUserId());
        ShopInfoData data = new ShopInfoData();
        data.setUserId(owner.id);
        data.setUserName(owner.nickName);
        data.setHeadImg(absolute(owner.headImg));
        data.setCityName(owner.address);
        data.setLevelCode(owner.levelCode);
        List<String> trees = new ArrayList<>();
        for (TreeInfoBean entry : stock.getOrDefault(owner.id, new ArrayList<>())) {
            if ("1".equals(entry.getStatus())) trees.add(entry.getName());
        }
        data.setInfo(trees.isEmpty() ? null : "主营：" + String.join("、", trees));
        List<UploadPicBean> pictures = new ArrayList<>();
        for (Listing l : find(l -> owner.id.equals(l.userId) && "2".equals(l.p.getStatus()) && "0".equals(l.p.getType()))) {
            pictures.addAll(pictures(l.p.getImg()));
        }
        data.setImgList(pictures.size() > 5 ? new ArrayList<>(pictures.subList(0, 5)) : pictures);
        return data;
    }

    private PublishListData getUserShopList(User me, ShopParam param) {
        User owner = shopOwner(me, param.getUserId());
        String type = empty(param.getType()) ? "0" : param.getType();
        List<Listing> found = find(l -> owner.id.equals(l.userId) && "2".equals(l.p.getStatus()) && type.equals(l.p.getType()));
        return listData(found, param.getPageIndex(), param.getPageSize(), true);
    }

    // ---------------------------------------------------------------- members

    private VipListData getMemberDetail(UserVipParam param) {
        VipListData level = level(param.getLevelId());
        VipListData data = gson.fromJson(gson.toJson(level), VipListData.class);
        data.setMemberList(null);
        return data;
    }

    /**
     * The levels that can be bought, i.e. those with prices.
     */
    private VipListData getMemberList() {
        List<VipListData> list = new ArrayList<>();
        for (VipListData level : members.levels) {
            if (level.getSpecList() == null || level.getSpecList().isEmpty()) continue;
            VipListData item = new VipListData();
            item.setId(level.getId());
            item.setLevelName(level.getLevelName());
            list.add(item);
        }
        VipListData data = new VipListData();
        data.setMemberList(list);
        return data;
    }
}
