/*
 * Drives the main screen: it loads the menu, the staff info and the permission list through
 * MainDataService, bound to the view's lifecycle, and runs three SSO calls directly with OkHttp.
 * Menu data is copied through Gson, grouped by level, paired parent-to-child by path and flattened
 * into header and item rows for showMenus. The SSO calls read the token that LoginPresenter saved
 * under "k-saas-token" and send it as a cookie, so a token must be stored before they run. Their
 * OkHttp callbacks report to the view off the main thread.
 */
package workitem.presenter;

import android.util.Log;

import app.constants.ApiUrls;
import app.contract.MainContract;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.BuildConfig;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.CacheApi;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SsoTokenEntity;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import db.SpUtils;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import api.ApiFactory;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.View2> implements MainContract.Presenter{


    private MainDataService mainDataService;

    /**
     * Created once in the constructor by the injected ApiFactory.
     */
    private CacheApi cacheApi;

    @Inject
    public MainPresenter(MainDataService mainDataService, ApiFactory cacheApi) {
        this.mainDataService = mainDataService;
        this.cacheApi=cacheApi.create(CacheApi.class);
    }


    @Override
    public void loadMenus(String token){
        // Here the token travels as a request parameter named k-saas-token, while the SSO calls
        // below send it as a cookie.
        Map<String,String> params = new HashMap<>();
        params.put("k-saas-token",token);
        // flatMap swaps each response for one whose list was rebuilt by cloneEntities. A response
        // with a null list passes through untouched.
        mainDataService.getData(params).compose(getView2().bindLifecycle()).flatMap(new Function<InfoResponse<List<MainEntity>>, Flowable<InfoResponse<List<MainEntity>>>>() {
            @Override
            public Flowable<InfoResponse<List<MainEntity>>> apply(InfoResponse<List<MainEntity>> listInfoResponse) throws Exception {
                return cloneEntities(listInfoResponse);
            }

            // round-trips the list through Gson so it holds typed MainEntity items
            public Flowable<InfoResponse<List<MainEntity>>> cloneEntities(InfoResponse<List<MainEntity>> data) throws Exception{
                List<MainEntity> menus = data.getData();
                if(menus!=null){
                    Gson gson = new GsonBuilder().create();
                    // The TypeToken keeps the generic element type, which Gson needs to rebuild
                    // MainEntity objects rather than generic maps.
                    List<MainEntity> temp = gson.fromJson(gson.toJson(menus), new TypeToken<List<MainEntity>>() {}.getType());

                    data.setData(temp);
                }
                return Flowable.just(data);
            }
        }).subscribe(new ResponseSubscriber(new LoadingSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The value handed to onSuccess is cast straight to a list of MainEntity, so it
                // must be the list payload.
                handleMenus((List<MainEntity>)o);
            }

            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView2().showMessage(error.getMessage());
            }

            public void handleMenus(List<MainEntity> o){


                List<MainEntity> mainEntities = o;
                // A null or empty list calls showMessage with an empty string instead of showing
                // an empty menu.
                if(mainEntities!=null && mainEntities.size()>0){
                    getView2().showMenus(buildMenu(mainEntities));
                }else {
                    getView2().showMessage("");
                }

            }

        }.setShowLaoding(false,getView2().getContext2())));

    }

    /**
     * Turns a flat list into menu rows. The numerically smaller level supplies the parents and the
     * other level the children; pairByPath pairs them and toMenuEntities flattens the groups.
     */
    private List<MenuEntity> buildMenu(List<MainEntity> entities){
        Map<String, List<MainEntity>> dataMap = groupByLevel(entities);

        // The keys are copied into a list so the first two can be reached by index. Their order is
        // the HashMap's iteration order and is not sorted.
        List<String> levels = new ArrayList<>();
        Set<String> keys = dataMap.keySet();
        for(String key:keys){
            levels.add(key);
        }


        List<MainEntity> entities1 = new ArrayList<>();
        List<MainEntity> entities2 = new ArrayList<>();
        // With fewer than two levels, both lists stay empty and the menu comes out empty. With
        // more than two, only the first two keys in iteration order are compared and the rest are
        // dropped. Levels must parse as integers. Example: keys "2" and "1" give parents from
        // level "1" and children from level "2".
        if(levels.size()>1){
            if((Integer.parseInt(levels.get(0)))<(Integer.parseInt(levels.get(1)))){
                entities1 = dataMap.get(levels.get(0));
                entities2 = dataMap.get(levels.get(1));

            }else {
                entities1 = dataMap.get(levels.get(1));
                entities2 = dataMap.get(levels.get(0));
            }
        }

        int size1 = entities1.size();
        int size2 = entities2.size();

        // entities1 holds the parents and entities2 the children.
        List<List<MainEntity>> re = pairByPath(entities1,entities2);

        return toMenuEntities(re);
    }

    //将两个list数据根据pash相互包含的关系配对到一起,entitiesSmall中的数据集合是entitiesBig数据集合的子级关系
    private List<List<MainEntity>> pairByPath(List<MainEntity> entitiesBig,List<MainEntity> entitiesSmall){
        List<List<MainEntity>> entities = new ArrayList<>();
        // Each group starts with its parent, followed by every child whose path contains the
        // parent's path as a substring. Example: parent "/a" collects "/a/b" and "/a/c". A child
        // lands in several groups if several parent paths occur in it.
        for (MainEntity entityBig : entitiesBig){
            List<MainEntity> temp = new ArrayList<>();
            temp.add(entityBig);
            for (MainEntity entitySmall:entitiesSmall){
                if(entitySmall.getPath().contains(entityBig.getPath())){
                    temp.add(entitySmall);
                }
            }
            // Parents with no matching child are left out of the result.
            if(temp.size()>1){
                entities.add(temp);
            }

        }

        return entities;
    }

    //将同级别的菜单放入同一个list中
    public Map<String, List<MainEntity>> groupByLevel(List<MainEntity> entities){
        Map<String, List<MainEntity>> dataMap = new HashMap<>();
        for (MainEntity mainEntity:entities){
            // Entities are bucketed by their level string, keeping input order inside each bucket.
            // For example, levels 1, 2, 1 give {"1": [first, third], "2": [second]}.
            List<MainEntity> temp = dataMap.get(mainEntity.getLevel());
            if(temp == null){
                List<MainEntity> temp1 = new ArrayList<>();
                temp1.add(mainEntity);
                dataMap.put(mainEntity.getLevel(),temp1);
            }else {
                temp.add(mainEntity);
            }

        }
        return dataMap;
    }


    private List<MenuEntity> toMenuEntities(List<List<MainEntity>> datas){
        List<MenuEntity> menuEntities = new ArrayList<>();
        // The first entry of each group, the parent, becomes a header row built from its name
        // alone. The rest become item rows wrapping the entity. Example: [[P, C1, C2]] yields
        // header P, item C1, item C2.
        for(int i =0;i<datas.size();i++){
            for (int j =0;j<datas.get(i).size();j++){
                if(j==0){
                    MenuEntity temp = new MenuEntity(true,datas.get(i).get(j).getName());
                    menuEntities.add(temp);
                }else {
                    MenuEntity temp = new MenuEntity(datas.get(i).get(j));
                    menuEntities.add(temp);
                }
            }
        }

        return menuEntities;

    }


    @Override
    public void loadStaffInfo(String token){
        Map<String,String> params = new HashMap<>();
        // Same token-as-parameter pattern as loadMenus.
        params.put("k-saas-token",token);

        mainDataService.getStaffInfo(params).compose(getView2().bindLifecycle()).subscribe(new ResponseSubscriber(new LoadingSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The value is cast to StaffInfoEntity and handed to showStaffInfo with no null or
                // content check.
                handleStaffInfo((StaffInfoEntity)o);
            }

            public void handleStaffInfo(StaffInfoEntity o){
                StaffInfoEntity menuEntities = o;
                getView2().showStaffInfo(menuEntities);
            }

            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView2().showStaffError(error.getMessage());
            }
        }.setShowLaoding(false,getView2().getContext2())));
    }

    @Override
    public void loadJurisdiction(){
        Map<String,Object> params = new HashMap<>();
        // The only parameter is pid, set to the integer 0. No token is sent.
        params.put("pid",0);

        mainDataService.getJurisdiction(params).compose(getView2().bindLifecycle()).subscribe(new ResponseSubscriber(new LoadingSubscriber() {
            @Override
            public void onSuccess(Object o) {
                handleJurisdiction((List<JurisdictionEntity>)o);
            }

            public void handleJurisdiction(List<JurisdictionEntity> jurisdictionEntities){

                getView2().showJurisdiction(jurisdictionEntities);
            }

            @Override
            public void onFail(NetError error) {
                // Failures go only to the base handler; the view gets no message for this request.
                super.onFail(error);
            }
        }.setShowLaoding(false,getView2().getContext2())));


    }

    @Override
    public void loadSsoToken(String token) {

        // Each call builds its own OkHttpClient. Its cookie jar ignores cookies from responses
        // and, on every request, supplies one k_saas_token cookie carrying the URL-encoded token
        // from SpUtils. The cookie domain is chosen by BuildConfig.DEBUG.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {

            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            // sends the stored login token as a cookie
            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = new ArrayList<>();
                    String value = SpUtils.getInstance().getString("k-saas-token",null);
                    // URL-encoding turns characters a cookie value cannot hold into percent
                    // escapes. A token has to be stored under the key before this runs.
                    value = URLEncoder.encode(value);
                    cookies.add(new Cookie.Builder().name("k_saas_token").value(value)
                    .domain(BuildConfig.DEBUG?"app.service.example":"192.168.191.166")
                            .build());

                return cookies;
            }
        }).build();

        Request request = new Request.Builder().url(ApiUrls.ssoTokenUrl)
                .get().build();
        // enqueue runs the request asynchronously. onFailure is empty, so a network failure
        // produces no view callback at all.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body at once and closes it, so the body can be read
                // only this once.
                String re = response.body().string();

                try{
                    // Expects a JSON object with code, message and data; data's string form is
                    // parsed again as JSON holding bindSso and token. A missing key or malformed
                    // text throws and ends in the catch, which reports a fixed parse-error message
                    // through showSsoError.
                    JSONObject obj = new JSONObject(re);
                    String code  = obj.getString("code");
                    String message  = obj.getString("message");

                    String data = obj.getString("data");
                    if(data!=null){
                        JSONObject dataObj = new JSONObject(data);
                        Boolean bindSso = dataObj.getBoolean("bindSso");
                        String token  = dataObj.getString("token");

                        SsoTokenEntity ssoTokenEntity = new SsoTokenEntity();
                        ssoTokenEntity.setBindSso(bindSso);
                        ssoTokenEntity.setToken(token);
                        // This runs on OkHttp's callback thread, so the view is called off the
                        // main thread.
                        getView2().showSsoToken(ssoTokenEntity);
                    }else {
                        if(message == null){
                            message = "解析异常";
                        }
                        getView2().showSsoError(message);
                    }


                }catch (Exception e)
                {
                    getView2().showSsoError("解析异常");
                }




            }
        });



    }

    @Override
    public void logout(String mobile) {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {

            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                String value = SpUtils.getInstance().getString("k-saas-token",null);
                value = URLEncoder.encode(value);
                cookies.add(new Cookie.Builder().name("k_saas_token").value(value)
                        .domain(BuildConfig.DEBUG?"app.service.example":"192.168.191.166")
                        .build());

                return cookies;
            }
        }).build();

        // The mobile number is URL-encoded and appended to the SMS-code URL. String.valueOf turns
        // a null number into the text "null".
        Request request = new Request.Builder().url(ApiUrls.ssoSmsCodeUrl+URLEncoder.encode(String.valueOf(mobile)))
                .get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String re = response.body().string();
                Log.e("TAG",re);

                try{
                    JSONObject obj = new JSONObject(re);
                    String code  = obj.getString("code");
                    String message  = obj.getString("message");


                    // Code "0" counts as success and sends a fixed success text through
                    // showJurisdictionError. Any other code passes the server's message to
                    // showDataError.
                    if(code.equals("0")){
                        getView2().showJurisdictionError("短信发送成功");
                    }else {
                        getView2().showDataError(message);
                    }


                }catch (Exception e)
                {
                    getView2().showDataError("解析异常");
                }
            }
        });



    }

    @Override
    public void loadMainData(String mobile,String smsCode) {

        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {

            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                String value = SpUtils.getInstance().getString("k-saas-token",null);
                value = URLEncoder.encode(value);
                cookies.add(new Cookie.Builder().name("k_saas_token").value(value)
                        .domain(BuildConfig.DEBUG?"app.service.example":"192.168.191.166")
                        .build());

                return cookies;
            }
        }).build();

        // Posts the mobile number and the SMS code as form fields to the bind URL, with the same
        // token cookie as the other SSO calls.
        FormBody requestBody = new FormBody.Builder()
                .add("mobile",mobile)
                .add("code",smsCode)
                .build();

        Request request = new Request.Builder().url(ApiUrls.ssoBindUrl)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String re = response.body().string();
                Log.e("TAG",re);

                try{
                    JSONObject obj = new JSONObject(re);
                    String code  = obj.getString("code");
                    String message  = obj.getString("message");


                    // Code "0" sends a fixed success text through showMainError, and other codes
                    // pass the server's message to showMenuError. Parse errors are swallowed, so
                    // nothing reaches the view in that case.
                    if(code.equals("0")){
                        getView2().showMainError("绑定成功");
                    }else {
                        getView2().showMenuError(message);
                    }


                }catch (Exception e)
                {
                }
            }
        });

    }
}
