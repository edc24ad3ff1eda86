/*
 * Builds and sends the app's HTTP requests to one API host through a single shared NetUtils
 * object. Most request methods follow the same path. A MapToJson helper puts the arguments into a
 * HashMap and fastjson turns the map into a JSON string. RSAUtils.sign signs that exact string,
 * and the string and its signature go out as the "param" and "sign" entries of a new map through
 * the map overload of norPost. That overload first copies the current user's token, or an empty
 * string, into the shared OkHttpUtils token field, so requests sent this way carry whichever user
 * is logged in at call time. The MapToJsonSign helpers return only the signature of the JSON their
 * unsigned twin builds, and writeLog and getOSSToken post without param or sign.
 */
package com.lanravan.monsoonmusic.http;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.utils.RSAUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.OkHttpUtils;
import net.neiquan.okhttp.listener.UploadListener;

public class NetUtils {
    /**
     * Holds the one instance getInstance hands out. NetUtils has no instance fields, so every
     * method works the same on whichever instance runs it, and all shared state lives in
     * MyApplication and OkHttpUtils.
     */
    private static NetUtils single = null;

    /**
     * Builds the instance on the first call and returns the stored object on every later call.
     */
    public static NetUtils getInstance() {
        if (single == null) {
            single = new NetUtils();
        }
        return single;
    }
    /**
     * Public, static and not final, so an assignment anywhere changes the value that every reader
     * of NetUtils.PAGE_SIZE sees from then on.
     */
    public static int PAGE_SIZE=10;

    /**
     * Unlike the map overload, this posts the JSON.toJSONString result of the given object and does
     * not touch the token field. The field keeps whatever the last norPost or norPostFile call
     * wrote.
     */
    public void norPost(String baseUrl, Object json, NetCallBack callback, Class clazz) {
        // fastjson serializes whatever object is given, so a Map, a bean and a String all work. A
        // String argument is sent as a quoted JSON string: abc goes out as "abc" with the quotes.
        // With default settings, null-valued fields are left out.
        OkHttpUtils.getInstance().postJsonAnsy(baseUrl, JSON.toJSONString(json), callback, clazz);
    }

    public void norPost(String baseUrl, Map<String, Object> json, NetCallBack callback, Class clazz) {
        // A null map is replaced by an empty HashMap, so callers may pass null to post no fields,
        // and OkHttpUtils.postAnsy is never handed null.
        if (json == null) {
            json = new HashMap<>();
        }
        // Reads the user from the application object at the moment of the call and writes its
        // token to the field shared by every OkHttpUtils request. A logged-out state (user null)
        // and a user without a token both store an empty string, so a token left by an earlier
        // user is overwritten rather than reused.
        if(MyApplication.getInstance().user!=null){
            String token=MyApplication.getInstance().user.getToken();
            OkHttpUtils.getInstance().token=MyApplication.getInstance().user.getToken()==null?"":MyApplication.getInstance().user.getToken();
        }else{
            OkHttpUtils.getInstance().token="";
        }
        OkHttpUtils.getInstance().postAnsy(baseUrl, json, callback, clazz);
    }

    /**
     * Uploads the file named in filePair together with the string fields in json. It first does
     * the same null-map replacement and token refresh as the map overload of norPost, then hands
     * the listener straight to OkHttpUtils.postFile. Unlike the signed requests, nothing here is
     * signed.
     */
    public void norPostFile(String baseUrl, Pair<String, File> filePair, Map<String, String> json, UploadListener callback) {
        if (json == null) {
            json = new HashMap<>();
        }
        if(MyApplication.getInstance().user!=null) {
            String token = MyApplication.getInstance().user.getToken();
            OkHttpUtils.getInstance().token = MyApplication.getInstance().user.getToken() == null ? "" : MyApplication.getInstance().user.getToken();
        }else{
            OkHttpUtils.getInstance().token="";
        }
        OkHttpUtils.getInstance().postFile(baseUrl, filePair, json, callback);
    }






    /**
     * Hands the map to postJsonAnsy as given, with no signing and no token refresh, after
     * replacing a null map with an empty one. The shared token keeps whatever the last norPost or
     * norPostFile call wrote.
     */
    public void norPostUser(String baseUrl, Map<String, Object> json, NetCallBack callback, Class clazz) {
        if (json == null) {
            json = new HashMap<>();
        }
        OkHttpUtils.getInstance().postJsonAnsy(baseUrl, json, callback, clazz);
    }


    /**
     * This is the signed-request pattern that most methods below repeat: build the JSON string,
     * sign that same string, and send both. Because param holds the string itself rather than a
     * nested object, the text sent under param is character for character the text that was
     * signed.
     */
    public void checkToken(String time, String token, NetCallBack callback, Class clazz) {
        String json = MapToJsonVERIFYTOKEN(time, token);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        // The key names param and sign are the same for every signed request in this class; only
        // the contents of param and the target endpoint differ.
        map.put("param", json);
        map.put("sign", sign);

        norPost("https://api.lesson-host.example/api/tool/verifyToken", map, callback, clazz);
    }

    /**
     * {"token":"...","time":"..."}
     */
    public String MapToJsonVERIFYTOKEN(String time, String token) {
        // A HashMap sets the key order of the output by hashing, not by the order of the put
        // calls, so the result may list time before token. A null token drops its key and leaves
        // only the time entry.
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("token", token);
        map.put("time", time);
        // JSON.toJSON wraps the map in a fastjson JSONObject, and toString writes it as compact
        // JSON that skips null-valued entries under default settings. Every builder below ends
        // this way, so the same null and ordering rules apply to each.
        data = JSON.toJSON(map).toString();
        return data;
    }




    public void writeLog(String levelParameters, String errorClass, String errorMethod, String deviceBrand, String systemModel, String systemVersion, String mobile, String order, String describe, String time, String courseId, String childId, String money, String classMoney, String discount, String balance,String videoUrl, NetCallBack callback, Class clazz) {
        PackageManager manager = MyApplication.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up the running app's own package to get the versionCode added at the end of
            // the log line.
            info = manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
     int version = info.versionCode; // 版本号
        // Builds one flat line of space-separated key:value pairs, not JSON. The ten fields from
        // levelParameters to time are always written, and a null one appears as the text null.
        // courseId through videoUrl are written only when TextUtils.isEmpty is false, so both null
        // and empty values drop out. Example: courseId "" and money "9.9" give "... time:T
        // money:9.9 versionCode:V" with no courseId entry. Values are not escaped, so a space or
        // colon inside one reads like a separator.
        String json = "levelParameters:" + levelParameters + " errorClass:" + errorClass + " errorMethod:" + errorMethod + " deviceBrand:" + deviceBrand + " systemModel:" + systemModel + " systemVersion:" + systemVersion + " mobile:" + mobile + " order:" + order + " describe:" + describe + " time:" + time + (TextUtils.isEmpty(courseId) ? "" : " courseId:" + courseId) + (TextUtils.isEmpty(childId) ? "" : " childId:" + childId) + (TextUtils.isEmpty(money) ? "" : " money:" + money) + (TextUtils.isEmpty(classMoney) ? "" : " classMoney:" + classMoney) + (TextUtils.isEmpty(discount) ? "" : " discount:" + discount) + (TextUtils.isEmpty(balance) ? "" : " balance:" + balance) + (TextUtils.isEmpty(videoUrl) ? "" : " videoUrl:" + videoUrl) + " versionCode:" + version;
        Map<String, Object> map = new HashMap<>();
        // The line travels under a single log key with no param or sign entry. It still goes
        // through the norPost overload that refreshes the token.
        map.put("log", json);
        norPost("https://api.lesson-host.example/home/writeLog", map, callback, clazz);
    }

    /**
     * 游客登录
     * @param encrypt
     * @param mobile
     * @param time
     * @param callback
     * @param clazz
     */
    public void visitorLogin(String encrypt, String mobile, String time, NetCallBack callback, Class clazz) {
        // Signs encrypt, mobile and time as one string. The encrypt value is passed through as
        // given and is not produced in this class.
        String json = MapToJsonvisitorLogin(encrypt, mobile, time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);

        norPost("https://api.lesson-host.example/api/login/visitorLogin", map, callback, clazz);
    }
    /**
     * Example: ("e", "m", "t") yields a JSON object with encrypt, mobile and time keys in HashMap
     * order. A null encrypt removes that key from both the signed text and param.
     */
    public String MapToJsonvisitorLogin(String encrypt, String mobile, String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("encrypt", encrypt);
        map.put("mobile", mobile);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * 登录
     *
     * @param mobile
     * @param code
     * @param callback
     * @param clazz
     */
    public void login(String time, String mobile, String code, NetCallBack callback, Class clazz) {
        // Takes time first and mobile second, while getCode takes mobile first. Swapping the
        // arguments still builds valid JSON, but with each value under the other key.
        String json = MapToJsonLogin(time, mobile, code);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/login/mobileLogin", map, callback, clazz);
    }

    /**
     * H5
     */
    public void H5(String time, String cid, NetCallBack callback, Class clazz) {
        // MapToJsonH5 and MapToJsonSignH5 build the same two-key map, so the JSON and its
        // signature can also be obtained separately for the same time and cid.
        String json = MapToJsonH5(time, cid);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/tool/h5", map, callback, clazz);
    }
    /**
     * Three string keys: mobile, time and code. A null code leaves only mobile and time in the
     * signed text.
     */
    public String MapToJsonLogin(String time, String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("mobile", mobile);
        map.put("time", time);
        map.put("code", code);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * Builds the same four-key map as MapToJsonSignProjectH5, with the keys put in the same order
     * into a fresh HashMap. For equal arguments both methods serialize the same string, so the
     * signature from the other method belongs to this JSON.
     */
    public String MapToJsonProjectH5(String courseId, String childId, String type,String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("courseId", courseId);
        map.put("childId", childId);
        map.put("type", type);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * Returns only the signature. It matches MapToJsonProjectH5 output only when all four
     * arguments are exactly the same, since one differing character changes the signed text.
     */
    public String MapToJsonSignProjectH5(String courseId, String childId, String type,String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("courseId", courseId);
        map.put("childId", childId);
        map.put("type", type);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }

    /**
     * Twin of MapToJsonSignH5: the same keys in the same put order, so the string built here is
     * the one that method signs.
     */
    public String MapToJsonH5(String time, String cid) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("cid", cid);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * Pairs with MapToJsonSignShopDet, which puts the same two keys in the same order before
     * signing.
     */
    public String MapToJsonShopDet(String time, String goodsId) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("goodsId", goodsId);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * Pairs with MapToJsonSignSystem in the same way. id is a string, so an id passed as "7"
     * serializes as "id":"7", not as a number.
     */
    public String MapToJsonSystem(String time, String id) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("id", id);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * Returns RSAUtils.sign of the JSON that MapToJsonSystem would build for the same time and id,
     * not the JSON itself.
     */
    public String MapToJsonSignSystem(String time,String id) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("id", id);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }
    /**
     * Signature-only counterpart of MapToJsonH5. The H5 request method signs MapToJsonH5 output
     * itself, so both routes sign identical text for equal arguments.
     */
    public String MapToJsonSignH5(String time, String cid) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("cid", cid);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }
    /**
     * Signs the time and goodsId map that MapToJsonShopDet returns, putting the keys in the same
     * order so the two strings match.
     */
    public String MapToJsonSignShopDet(String time, String goodsId) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        map.put("goodsId", goodsId);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }



    /**
     * Uses MapToJsonWxLogin, which writes the accessToken argument under the key openid. The
     * signed payload therefore carries that value as openid and has no accessToken key.
     */
    public void wxLogin(String accessToken, String time ,NetCallBack callback, Class clazz) {
        String json = MapToJsonWxLogin(accessToken,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/login/wechatLogin", map, callback, clazz);
    }
    /**
     * MapToJsonWechatRegister and MapToJsonBindWx send accessToken and openid as separate keys.
     * This builder writes its single token argument under openid.
     */
    public String MapToJsonWxLogin(String accessToken,String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("openid", accessToken);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * Five string fields go into one signed param. A null accessToken or openid is dropped from
     * the JSON rather than sent as null.
     */
    public void wechatRegister(String accessToken,String openid,String mobile,String code,String time ,NetCallBack callback, Class clazz) {
        String json = MapToJsonWechatRegister(accessToken,openid,mobile,code,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/login/wechatRegister", map, callback, clazz);
    }
    public String MapToJsonWechatRegister(String accessToken,String openid,String mobile,String code,String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("accessToken", accessToken);
        map.put("openid", openid);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获取验证码
     */
    public void getCode(String mobile, String time, NetCallBack callback, Class clazz) {
        // Resolves to the two-argument MapToJson1, which writes mobile and time. getMineData calls
        // the one-argument overload of the same name, and Java picks between the two by argument
        // count.
        String json = MapToJson1(mobile, time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/login/getMobileCode", map, callback, clazz);
    }

    public String MapToJson1(String mobile, String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("mobile", mobile);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 获取我的数据
     */
    public void getMineData(String time , NetCallBack callback, Class clazz) {
        // The one-argument MapToJson1 puts only time into param. The only per-user value this
        // class adds to the request is the token norPost writes.
        String json = MapToJson1(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/index", map, callback, clazz);
    }

    public String MapToJson1(String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * Signs a map holding only time, the shape built by MapToJson1(String), MapToJsonLevelInfo,
     * MapToJsongetUs, MapToJsonsearch, MapToJsonmyInfos and MapToJsonCarList. For an equal time,
     * the result equals RSAUtils.sign of any of their outputs.
     */
    public String MapToJsonSignAbout(String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }

    /**
     * 等级
     */
    public void getLevelInfo(String time , NetCallBack callback, Class clazz) {
        // Same single-key payload as getMineData; the request differs only in its endpoint.
        String json = MapToJsonLevelInfo(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/levelInfo", map, callback, clazz);
    }

    public String MapToJsonLevelInfo(String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 地址列表
     */
    public void addressList(String page, String time, NetCallBack callback, Class clazz) {
        // page is a String here, so "2" is sent as "page":"2". Methods that take an int page, such
        // as myBonusList, send "page":2 as a JSON number.
        String json = MapToJsonAddressList(page, time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/consigneeLists", map, callback, clazz);
    }

    public String MapToJsonAddressList(String page, String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("page", page);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 保存、修改地址列表
     */
    public void saveAddress(String consigneeId, String consignee,String sex,String mobile,String province,String city,String district,String address,String isDefault, String time, NetCallBack callback, Class clazz) {
        // All ten fields are strings, including sex and isDefault, so each is sent quoted. Any
        // null argument, consigneeId included, is left out of the JSON.
        String json = MapToJsonSaveAddress(consigneeId, consignee, sex,mobile,province,city,district,address,isDefault,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/saveConsignee", map, callback, clazz);
    }

    public String MapToJsonSaveAddress(String consigneeId, String consignee,String sex,String mobile,String province,String city,String district,String address,String isDefault, String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("consigneeId", consigneeId);
        map.put("consignee", consignee);
        map.put("sex", sex);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("isDefault", isDefault);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 删除地址
     */
    public void addressDelect(String consigneeId, String time, NetCallBack callback, Class clazz) {
        // consigneeId and time are signed together. The same id with a different time yields
        // different param text and therefore a different signature.
        String json = MapToJsonDelectAddress(consigneeId, time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/dropConsignee", map, callback, clazz);
    }

    public String MapToJsonDelectAddress(String consigneeId, String time) {
        Map<String, Object> map = new HashMap<>();
        String data = null;
        map.put("consigneeId", consigneeId);
        map.put("time", time);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * 卡券列表
     */
    public void myBonusList(int type,int page,String time ,NetCallBack callback, Class clazz){
        // type and page are ints and serialize as JSON numbers. For example, (0, 1, "t") gives
        // type 0, page 1 and time "t", with no quotes around the numbers and keys in HashMap
        // order.
        String json = MapToJsonmyBonusList(type,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/myBonus",map,callback,clazz);
    }
    public String MapToJsonmyBonusList(int type,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("type",type);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 兑换优惠券
     */
    public void actAgentBonus(String bonusSn,String time ,NetCallBack callback, Class clazz){
        // bonusSn is the only data field besides time, and it is sent exactly as given.
        String json = MapToJsonmyActAgentBonus(bonusSn,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/actAgentBonus",map,callback,clazz);
    }
    public String MapToJsonmyActAgentBonus(String bonusSn,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("bonusSn",bonusSn);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 意见反馈
     */
    public void suggestCallback(String content,String mobile,String images,String time,NetCallBack callback,Class clazz){
        // images arrives as one string, so several pictures must already be combined into that
        // string before it is signed.
        String json = MapToJsonmybackMessage(content,mobile,images,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/message",map,callback,clazz);
    }
    public String MapToJsonmybackMessage(String content,String mobile,String images,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("content",content);
        map.put("mobile",mobile);
        map.put("images",images);
        // Writes the images string to the Android error log each time this builder runs; it has no
        // effect on the JSON that follows.
        Log.e("图片集合",images);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 文章列表
     */
    public void myArticle(int cateId,int page,String time,NetCallBack callback,Class clazz){
        // cateId and page are ints, so both go out as JSON numbers, while time stays a quoted
        // string.
        String json=MapToJsonmyArticle(cateId,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/article",map,callback,clazz);
    }
    public String MapToJsonmyArticle(int cateId,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("cateId",cateId);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 热门问答
     */
    public void myInfos(String time,NetCallBack callback,Class clazz){
        // Only time is signed and sent; the endpoint alone selects the request.
        String json=MapToJsonmyInfos(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/myInfos",map,callback,clazz);
    }




    public String MapToJsonmyInfos(String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 消息列表
     */
    public void systemLists(String type,int page,String time,NetCallBack callback,Class clazz){
        // Mixed types: type is a String and page an int, so ("1", 1, "t") sends type as "1" and
        // page as 1.
        String json=MapToJsonsystemLists(type,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/systemLists",map,callback,clazz);
    }
    public String MapToJsonsystemLists(String type,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("type",type);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 保存我的信息
     */

    public void saveMyData(String userName,String faces,String sex,String birthday,String time,NetCallBack callback,Class clazz){
        // faces and birthday are strings passed through untouched; this class neither formats nor
        // checks the birthday.
        String json=MapToJsonsaveMyData(userName,faces,sex,birthday,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/actUpdate",map,callback,clazz);
    }
    public String MapToJsonsaveMyData(String userName,String faces,String sex,String birthday,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("userName",userName);
        map.put("faces",faces);
        map.put("sex",sex);
        map.put("birthday",birthday);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 阅读消息
     */

    public void readMessage(String sysId,String isValue,String time,NetCallBack callback,Class clazz){
        // Uses the builder named MapToJson, which only readMessage calls in this class. Its three
        // keys are sysId, isValue and time.
        String json=MapToJson(sysId,isValue,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/setSystemInfoOneRead",map,callback,clazz);
    }
    public String MapToJson(String sysId,String isValue,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("sysId",sysId);
        map.put("isValue",isValue);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 全部已读
     */

    public void setSystemInfoRead(String type,String time,NetCallBack callback,Class clazz){
        // Calls MapToJsongetMessage, which holds type and time; those two keys are all this
        // request sends.
        String json=MapToJsongetMessage(type,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/service/setSystemInfoRead",map,callback,clazz);
    }
    public String MapToJsongetMessage(String type,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("type",type);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 了解我们
     */
    public void getUs(String time,NetCallBack callback,Class clazz){
        // Time-only payload like getMineData's, sent to the about endpoint.
        String json=MapToJsongetUs(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/tool/myAbout",map,callback,clazz);
    }
    public String MapToJsongetUs(String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 解绑微信
     */
    public void unbindWX(String code,String time,NetCallBack callback,Class clazz){
        // The code is signed together with time. The builder puts time first, but the HashMap
        // still decides the key order in the output.
        String json=MapToJsonunbindWX(code,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/unbindWX",map,callback,clazz);
    }
    public String MapToJsonunbindWX(String code,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        map.put("code",code);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 修改手机
     */
    public void changeMobile(String mobile,String code,String time,NetCallBack callback,Class clazz){
        // Sends mobile and code signed together with time; the code is passed through exactly as
        // given.
        String json=MapToJsonchangeMobile(mobile,code,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/updateMobile",map,callback,clazz);
    }
    public String MapToJsonchangeMobile(String mobile,String code,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        map.put("mobile",mobile);
        map.put("code",code);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 获取oss权限
     */
    public void getOSSToken(NetCallBack callback,Class clazz){
        // Posts an empty map, so there is no param or sign entry. It still goes through the map
        // overload of norPost, which refreshes the token first.
        norPost("https://api.lesson-host.example/ossSts/sts.php",new HashMap<String, Object>(),callback,clazz);
    }


    /**
     * 获得主页数据
     */

    public void getHomeData(String catId, int page, String time, NetCallBack callback, Class clazz){
        // catId stays a string while page is an int, so ("3", 2, "t") sends catId "3" and page 2.
        String json=MapToJsonHomeData(catId,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/index",map,callback,clazz);
    }
    public String MapToJsonHomeData(String catId,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("catId",catId);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 搜索关键字
     */
    public void getKeywords(String time,NetCallBack callback,Class clazz){
        // Builds its payload with MapToJsonsearch, which holds only time. The search method below
        // uses MapToJsonSEARCH instead; the two names differ only in letter case.
        String json=MapToJsonsearch(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/search/keywords",map,callback,clazz);
    }
    public String MapToJsonsearch(String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 搜索
     */
    public void search(String keyword,String isType,String time,NetCallBack callback,Class clazz){
        // keyword and isType are strings. An empty keyword is still sent as an empty string, while
        // a null one removes the key.
        String json=MapToJsonSEARCH(keyword,isType,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/search/index",map,callback,clazz);
    }
    public String MapToJsonSEARCH(String keyword,String isType,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        map.put("isType",isType);
        map.put("keyword",keyword);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获得项目详情
     */

    public void getProjectDet(String courseId, String time, NetCallBack callback, Class clazz){
        // Project detail sends courseId and time; getProjectVideoDet adds childId to the same
        // shape.
        String json=MapToJsonProjectDet(courseId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/view",map,callback,clazz);
    }
    public String MapToJsonProjectDet(String courseId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 收藏 or 取消收藏
     */
    public void collect(String type, String isValue, String time, NetCallBack callback, Class clazz){
        // type and isValue are both strings passed through as given, and the payload has no other
        // key besides time.
        String json=MapToJsonCollect(type,isValue,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/actCollection",map,callback,clazz);
    }
    public String MapToJsonCollect(String type,String isValue,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("type",type);
        map.put("isValue",isValue);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 项目视频详情
     */
    public void getProjectVideoDet(String courseId, String childId, String time, NetCallBack callback, Class clazz){
        // Same three keys as getAnswer and createHistoryVideos; only the endpoint tells these
        // requests apart.
        String json=MapToJsonProjectVideoDet(courseId,childId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/childView",map,callback,clazz);
    }
    public String MapToJsonProjectVideoDet(String courseId,String childId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("childId",childId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 获得题库
     */

    public void getAnswer(String courseId,String childId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonAnswer(courseId,childId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/answer",map,callback,clazz);
    }
    public String MapToJsonAnswer(String courseId,String childId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("childId",childId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 测试答题
     */
    public void actAnswerScore(String childId,String time,NetCallBack callback,Class clazz){
        // Unlike actCourseDoneScore, this sends only childId with time, with no courseId.
        String json=MapToJsonActAnswerScore(childId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/actAnswerScore",map,callback,clazz);
    }

    public String MapToJsonActAnswerScore(String childId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("childId",childId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 记录上传课程回答内容
     */
    public void actCourseDoneScore(String courseId,String childId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonActCourseDoneScore(courseId,childId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/actCourseDoneScore",map,callback,clazz);
    }
    public String MapToJsonActCourseDoneScore(String courseId,String childId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("childId",childId);
        map.put("courseId",courseId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获得项目列表
     */
    public void getProjectList(String catId, int page, String time, NetCallBack callback, Class clazz){
        // Same catId, page and time payload as getHomeData, getStoreData and activityListHome,
        // each sent to its own endpoint.
        String json=MapToJsonProjectList(catId,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/lists",map,callback,clazz);
    }

    public String MapToJsonProjectList(String catId,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("catId",catId);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 更多列表
     */
    public void getMoreList(String catId,String type,int page,String time,NetCallBack callback,Class clazz){
        // type is a string and page an int. All four fields, catId included, are signed together.
        String json=MapToJsonMoreList(catId,type,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/recomMore",map,callback,clazz);
    }
    public String MapToJsonMoreList(String catId,String type,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("catId",catId);
        map.put("type",type);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 获取项目订单详情
     */
    public void checkOut(String courseId, String time, NetCallBack callback, Class clazz){
        // checkOut sends only courseId and time; actDone adds bonusId, payFee and orderAmount for
        // a course.
        String json=MapToJsonCheckOut(courseId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/checkOut",map,callback,clazz);
    }
    public String MapToJsonCheckOut(String courseId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 购买项目
     */
    public void actDone(String courseId, String bonusId, String payFee, String orderAmount,String time, NetCallBack callback, Class clazz){
        // payFee and orderAmount are strings, so the caller's formatting is kept exactly. "9.90"
        // is sent as "9.90", not as the number 9.9, and the signature covers those exact
        // characters.
        String json=MapToJsonActDone(courseId,bonusId,payFee,orderAmount,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/actDone",map,callback,clazz);
    }
    public String MapToJsonActDone(String courseId,String bonusId,String payFee,String orderAmount,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("bonusId",bonusId);
        map.put("payFee",payFee);
        map.put("orderAmount",orderAmount);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * 获得商城数据
     */
    public void getStoreData(String catId, int page, String time, NetCallBack callback, Class clazz){
        String json=MapToJsonStoreData(catId,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/goods/index",map,callback,clazz);
    }
    public String MapToJsonStoreData(String catId,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("catId",catId);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获得商品详情
     */
    public void getStoretDet(String goodsId, String time, NetCallBack callback, Class clazz){
        // The goods detail request carries goodsId and time; the builder it calls is the
        // two-argument MapToJsonStoretDet.
        String json=MapToJsonStoretDet(goodsId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/goods/view",map,callback,clazz);
    }
    public String MapToJsonStoretDet(String goodsId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("goodsId",goodsId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 添加购物车
     */
    public void addCart(String type, String goodsId, String nums, String attrId, String attrName, String time, NetCallBack callback, Class clazz){
        // Calls the six-argument MapToJsonStoretDet, which shares its name with the two-argument
        // goods-detail builder. Java picks the overload by argument count, so either can change
        // without affecting the other.
        String json=MapToJsonStoretDet(type,goodsId,nums,attrId,attrName,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/addCart",map,callback,clazz);
    }
    /**
     * nums and attrId are strings, so a quantity passed as "2" goes out quoted. attrName is sent
     * as text too.
     */
    public String MapToJsonStoretDet(String type, String goodsId, String nums, String attrId, String attrName,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("goodsId",goodsId);
        map.put("type",type);
        map.put("nums",nums);
        map.put("attrId",attrId);
        map.put("attrName",attrName);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 移除商品
     */
    public void dropCart(String goodsKeys, String time, NetCallBack callback, Class clazz){
        // goodsKeys is one string, so several cart keys must already be combined in it. The same
        // field name appears again in storeCheckout and createCheckout.
        String json=MapToJsonDropCart(goodsKeys,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/dropCart",map,callback,clazz);
    }

    public String MapToJsonDropCart(String goodsKeys, String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("goodsKeys",goodsKeys);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获取购物车
     */
    public void carList(String time, NetCallBack callback, Class clazz){
        // The cart request carries nothing but time.
        String json=MapToJsonCarList(time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/index",map,callback,clazz);
    }
    public String MapToJsonCarList(String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 购物车请求结算信息
     */
    public void storeCheckout(String goodsKeys,String time,NetCallBack callback,Class clazz){
        // Sends the same goodsKeys string that dropCart takes, but to the checkout endpoint.
        String json=MapToJsonStoreCheckout(goodsKeys,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/checkout",map,callback,clazz);
    }
    public String MapToJsonStoreCheckout(String goodsKeys,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("time",time);
        map.put("goodsKeys",goodsKeys);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 提交商品订单
     */
    public void createCheckout(String consignee,String goodsKeys,String bonusId,String freight,String payFee,String orderAmount,String userMessage,String time,NetCallBack callback,Class clazz){
        // Eight string fields, including freight, payFee and orderAmount, go into one signed
        // param. Any null among them, such as a null bonusId, is left out instead of being sent as
        // null.
        String json=MapToJsonCreateCheckout(consignee,goodsKeys,bonusId,freight,payFee,orderAmount,userMessage,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/flow/actDone",map,callback,clazz);
    }
    public String MapToJsonCreateCheckout(String consignee,String goodsKeys,String bonusId,String freight,String payFee,String orderAmount,String userMessage,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("consignee",consignee);
        map.put("goodsKeys",goodsKeys);
        map.put("bonusId",bonusId);
        map.put("freight",freight);
        map.put("payFee",payFee);
        map.put("orderAmount",orderAmount);
        map.put("userMessage",userMessage);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 获取商品订单列表
     */
    public void getGoodsOrderList(String status,String page,String time,NetCallBack callback,Class clazz){
        // status and page are both strings here, unlike the int page used by the course order
        // list.
        String json=MapToJsonGoodsOrderList(status,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderList",map,callback,clazz);
    }
    public String MapToJsonGoodsOrderList(String status,String page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("status",status);
        map.put("time",time);
        map.put("page",page);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 删除商品订单
     */
    public void getGoodsOrderDrop(String orderId,String time,NetCallBack callback,Class clazz){
        // This method and the next three goods-order methods each send only orderId and time, each
        // through its own builder with identical contents.
        String json=MapToJsonGoodsOrderDrop(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderDrop",map,callback,clazz);
    }

    public String MapToJsonGoodsOrderDrop(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 取消商品订单
     */
    public void getGoodsOrderCancel(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonGoodsOrderCancel(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderCancel",map,callback,clazz);
    }
    public String MapToJsonGoodsOrderCancel(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 确认商品收货
     */
    public void getGoodsOrderConfirm(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonGoodsOrderConfirm(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderConfirm",map,callback,clazz);
    }
    public String MapToJsonGoodsOrderConfirm(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 商品订单详情
     */
    public void getGoodsOrderDetail(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonGoodsOrderDetail(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderDetail",map,callback,clazz);
    }
    public String MapToJsonGoodsOrderDetail(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 快递详情
     */
    public void getKDDetail(String shippingCode,String shippingSn,String time,NetCallBack callback,Class clazz){
        // shippingCode and shippingSn are sent as given with time; this class does no shipment
        // lookup of its own.
        String json=MapToJsonKDDetail(shippingCode,shippingSn,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/kuaidi100Query",map,callback,clazz);
    }

    public String MapToJsonKDDetail(String shippingCode,String shippingSn,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("shippingCode",shippingCode);
        map.put("shippingSn",shippingSn);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 申请售后表单页面
     */
    public void goodsOrderApplyForm(String orderId,String goodsIds,String time,NetCallBack callback,Class clazz){
        // Calls the three-argument MapToJsonOrderApplyForm; updataBackShops calls the
        // seven-argument overload of the same name.
        String json=MapToJsonOrderApplyForm(orderId,goodsIds,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderApplyForm",map,callback,clazz);
    }

    public String MapToJsonOrderApplyForm(String orderId,String goodsIds,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("goodsIds",goodsIds);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 更新申请退货数据
     */
    public void updataBackShops(String images,String orderId,String goodsIds,String totalPrices,String backgoodsReason,String backgoodsDescs,String time,NetCallBack callback,Class clazz){
        // Resolves to the seven-argument MapToJsonOrderApplyForm. That overload adds images,
        // totalPrices and the reason and description fields to orderId and goodsIds.
        String json=MapToJsonOrderApplyForm(images,orderId,goodsIds,totalPrices,backgoodsReason,backgoodsDescs,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/actGoodsOrderApply",map,callback,clazz);
    }

    /**
     * totalPrices is a string, so its formatting is kept exactly in the signed text. images, as in
     * feedback, arrives as a single string.
     */
    public String MapToJsonOrderApplyForm(String images,String orderId,String goodsIds,String totalPrices,String backgoodsReason,String backgoodsDescs,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("images",images);
        map.put("orderId",orderId);
        map.put("goodsIds",goodsIds);
        map.put("totalPrices",totalPrices);
        map.put("backgoodsReason",backgoodsReason);
        map.put("backgoodsDescs",backgoodsDescs);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 售后订单列表
     */
    public void getWorngOrders(String page,String time,NetCallBack callback,Class clazz){
        // Sends only page and time, both strings; page is not converted to a number.
        String json=MapToJsonWorngOrders(page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderApply",map,callback,clazz);
    }

    public String MapToJsonWorngOrders(String page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 售后订单详情
     */
    public void getWorngOrderDet(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonWorngOrderDet(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/goodsOrderApplyDetail",map,callback,clazz);
    }

    public String MapToJsonWorngOrderDet(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 付款
     */
    public void getPayOrder(String orderId,String orderType,String time,NetCallBack callback,Class clazz){
        // orderId and orderType are both strings, so a type passed as "1" is sent quoted.
        String json=MapToJsonPayOrder(orderId,orderType,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/payOrder",map,callback,clazz);
    }

    public String MapToJsonPayOrder(String orderId,String orderType,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("orderType",orderType);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * 付款成功
     */
    public void pay(String orderId,String orderAmount,String orderType,String payment,String time,NetCallBack callback,Class clazz){
        // Sends orderId, orderAmount, orderType and payment signed together. As in actDone,
        // orderAmount keeps the caller's text exactly.
        String json=MapToJsonPay(orderId,orderAmount,orderType,payment,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/payLog",map,callback,clazz);
    }

    public String MapToJsonPay(String orderId,String orderAmount,String orderType,String payment,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("orderAmount",orderAmount);
        map.put("orderType",orderType);
        map.put("payment",payment);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }


    /**
     * 活动列表
     */
    public void activityListHome(String catId, int page, String time, NetCallBack callback, Class clazz){
        // Same catId, page and time shape as getHomeData, with page sent as a number.
        String json=MapToJsonactivityListHome(catId,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/activity/index",map,callback,clazz);
    }

    public String MapToJsonactivityListHome(String catId, int page, String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("catId",catId);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 活动详情
     */
    public void getActivityDet(String activityId, String time, NetCallBack callback, Class clazz){
        String json=MapToJsonActivityDet(activityId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/activity/view",map,callback,clazz);
    }

    public String MapToJsonActivityDet(String activityId, String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("activityId",activityId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 获取活动订单详情
     */
    public void checkOutActivity(String activityId, String time, NetCallBack callback, Class clazz){
        // Reuses MapToJsonActivityDet, so the checkout request carries exactly the activityId and
        // time payload that getActivityDet sends and differs only in endpoint.
        String json=MapToJsonActivityDet(activityId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/activity/checkOut",map,callback,clazz);
    }
    /**
     * 参加活动
     */
    public void actDoneActivity(String activityId,String bonusId,String contact,String mobile,String people,String payFee,String orderAmount,String time,NetCallBack callback, Class clazz){
        // people is a string, so a count passed as "3" is sent quoted. contact and mobile go into
        // the same signed text.
        String json=MapToJsonDoneActivity(activityId,bonusId,contact,mobile,people,payFee,orderAmount,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/activity/actDone",map,callback,clazz);
    }

    public String MapToJsonDoneActivity(String activityId,String bonusId,String contact,String mobile,String people,String payFee,String orderAmount,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("activityId",activityId);
        map.put("bonusId",bonusId);
        map.put("contact",contact);
        map.put("mobile",mobile);
        map.put("people",people);
        map.put("payFee",payFee);
        map.put("orderAmount",orderAmount);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * type is an int, so it is written as a JSON number. This builder and MapToJsonSignActivityH5
     * put the same keys in the same order, so for equal arguments the signature from that method
     * fits this JSON.
     */
    public String MapToJsonActivityH5(String activityId,int type,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("activityId",activityId);
        map.put("type",type);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * Returns only the signature of what MapToJsonActivityH5 builds for the same activityId, type
     * and time.
     */
    public String MapToJsonSignActivityH5(String activityId,int type,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("activityId",activityId);
        map.put("type",type);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return RSAUtils.sign(data);
    }


    /**
     * 获取活动订单列表
     */
    public void getActivityOrderList(String isType,String page,String time,NetCallBack callback,Class clazz){
        // isType and page are both strings, so neither is turned into a number.
        String json=MapToJsonActivityOrderList(isType,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/activityOrderList",map,callback,clazz);
    }
    public String MapToJsonActivityOrderList(String isType,String page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("isType",isType);
        map.put("time",time);
        map.put("page",page);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 删除活动订单
     */
    public void activityOrderDelect(String orderId,String time,NetCallBack callback,Class clazz){
        // Activity order drop and detail each send orderId and time through their own builders.
        String json=MapToJsonActivityOrderDelect(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/activityOrderDrop",map,callback,clazz);
    }

    public String MapToJsonActivityOrderDelect(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 活动订单详情
     */
    public void getActivityOrderDet(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonActivityOrderDet(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/activityOrderDetail",map,callback,clazz);
    }
    public String MapToJsonActivityOrderDet(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 取消活动订单
     */
    public void activityOrderCancel(String orderId,String time,NetCallBack callback,Class clazz){
        // Reuses MapToJsonGoodsOrderCancel, which holds only orderId and time. Goods and activity
        // cancellations therefore send the same payload and differ only in endpoint.
        String json=MapToJsonGoodsOrderCancel(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/activityOrderCancel",map,callback,clazz);
    }
    /**
     *     绑定微信
     */

    public void bindWx(String accessToken, String openid, String time, NetCallBack callback, Class clazz){
        // Sends accessToken and openid under their own keys, unlike wxLogin, where a single
        // argument is written as openid.
        String json=MapToJsonBindWx(accessToken,openid,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/bindWX",map,callback,clazz);
    }
    public String MapToJsonBindWx(String accessToken, String openid, String time) {
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("accessToken",accessToken);
        map.put("openid",openid);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 订单列表
     */
    public void mycourseOrderList(int page,String time,NetCallBack callback,Class clazz){
        // page is an int and serializes as a number, unlike the string page in the goods and
        // activity order lists.
        String json=MapToJsoncourseOrderList(page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/courseOrderList",map,callback,clazz);
    }
    public String MapToJsoncourseOrderList(int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 我的项目
     */
    public void myProjectSuccessList(int page,String time,NetCallBack callback,Class clazz){
        // Same page and time payload as mycourseOrderList, sent to a different order endpoint.
        String json=MapToJsonProjectSuccessList(page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/courseBuyOrderList",map,callback,clazz);
    }
    public String MapToJsonProjectSuccessList(int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }



    /**
     * 订单详情
     */

    public void getProjectOrderDet(String orderId,String time,NetCallBack callback,Class clazz){
        // Course order detail, drop and cancel each send orderId and time through their own
        // builder with identical contents.
        String json=MapToJsonProjectOrderDet(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/courseOrderDetail",map,callback,clazz);
    }
    public String MapToJsonProjectOrderDet(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 删除订单
     */

    public void projectOrderDrop(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonprojectOrderDrop(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/courseOrderDrop",map,callback,clazz);
    }
    public String MapToJsonprojectOrderDrop(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 取消订单
     */

    public void projectOrderCancel(String orderId,String time,NetCallBack callback,Class clazz){
        String json=MapToJsonprojectOrderCancel(orderId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/order/courseOrderCancel",map,callback,clazz);
    }
    public String MapToJsonprojectOrderCancel(String orderId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("orderId",orderId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 我的收藏
     */

    public void mycollectionLists(String type,int page,String time,NetCallBack callback,Class clazz){
        // type is a string and page an int, so ("1", 2, "t") sends type "1" and page 2.
        String json=MapToJsoncollectionLists(type,page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/collectionLists",map,callback,clazz);
    }
    public String MapToJsoncollectionLists(String type,int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("type",type);
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 生成历史记录
     */

    public void createHistoryVideos(String courseId,String childId,String time,NetCallBack callback,Class clazz){
        // A null courseId or childId drops that key, leaving a payload with fewer keys but still a
        // signature over exactly that text.
        String json=MapToJsoncreateHistoryVideos(courseId,childId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/home/actCoursePlayHistory",map,callback,clazz);
    }
    public String MapToJsoncreateHistoryVideos(String courseId,String childId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("childId",childId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 我的历史
     */

    public void myHistoryVideos(int page,String time,NetCallBack callback,Class clazz){
        // page is an int here, so it goes out as a JSON number.
        String json=MapToJsonHistoryVideos(page,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/coursePlayHistory",map,callback,clazz);
    }
    public String MapToJsonHistoryVideos(int page,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("page",page);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }
    /**
     * 删除历史
     */

    public void delectHistoryVideos(String historyId,String time,NetCallBack callback,Class clazz){
        // historyId is the only data field besides time; it is sent exactly as given.
        String json=MapToJsondelectHistoryVideos(historyId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/dropCoursePlayHistory",map,callback,clazz);
    }
    public String MapToJsondelectHistoryVideos(String historyId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("historyId",historyId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * Builds the courseId and time JSON without signing it. Unlike the MapToJsonSign builders, it
     * returns the JSON rather than a signature.
     */
    public String MapToJsonaddFans(String courseId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("courseId",courseId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 领取优惠卡
     */
    public void getCard(String bonusTypeId,String time,NetCallBack callback,Class clazz){
        // bonusTypeId and time are signed together and sent to the bonus endpoint.
        String json=MapToJsonCard(bonusTypeId,time);
        String sign = RSAUtils.sign(json);
        Map<String, Object> map = new HashMap<>();
        map.put("param", json);
        map.put("sign", sign);
        norPost("https://api.lesson-host.example/api/users/actBonus",map,callback,clazz);
    }
    public String MapToJsonCard(String bonusTypeId,String time){
        Map<String,Object> map=new HashMap<>();
        String data=null;
        map.put("bonusTypeId",bonusTypeId);
        map.put("time",time);
        data = JSON.toJSON(map).toString();
        return data;
    }

    /**
     * 生成测试数据并打印其签名
     */
    public  String MapTotest() {
        Map<String, Object> map = new HashMap<>();
        String data = null;

        // A fixed literal time replaces a parameter, so the JSON built here is the same on every
        // call.
        map.put("time", "123");



        data = JSON.toJSON(map).toString();

        //RSA签名

        Log.e("签名后的数据：", RSAUtils.sign(data));

      // Returns the unsigned JSON; the signature is only written to the error log and is not
      // returned.
      return data;
    }









}
