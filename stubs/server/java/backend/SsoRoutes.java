// Stand-in for the sign-in (SSO) service's three calls that MainPresenter makes raw with OkHttp (ApiUrls.ssoTokenUrl,
// ssoSmsCodeUrl, ssoBindUrl): a plain one, kept in the backend stand-in's state. The caller is known by the
// app's token in the cookie k_saas_token.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Store.text;

/** GET token, GET smscode?mobile=, POST bind (form: mobile, code). */
final class SsoRoutes {

    private SsoRoutes() {
    }

    static void register(Router router, Store store) {
        // {bindSso, token}: bound once a phone number was bound; the token is the user's SSO token ("" until bound)
        router.get("/zuul/sso/maapi/token", call -> {
            JsonObject user = store.user(call.session());
            boolean bound = !text(user, "ssoMobile").isEmpty();
            if (bound && text(user, "ssoToken").isEmpty()) {
                user.addProperty("ssoToken", store.randomHex(16));
            }
            JsonObject data = new JsonObject();
            data.addProperty("bindSso", bound);
            data.addProperty("token", text(user, "ssoToken"));
            return data;
        });

        // sends a six-digit code to the number (here: keeps it and prints it on the server's output)
        router.get("/zuul/sso/maapi/smscode", call -> {
            String mobile = call.query("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                throw ApiError.fail("手机号码格式不正确");
            }
            String code = store.sendSmsCode(mobile);
            System.out.println("SMS code for " + mobile + ": " + code);
            return new Router.Reply(null, "短信发送成功");
        });

        // binds the number to the signed-in user when the code is the one sent to it
        router.post("/zuul/sso/maapi/bind", call -> {
            Map<String, String> form = call.form();
            String mobile = form.containsKey("mobile") ? form.get("mobile") : "";
            if (!store.takeSmsCode(mobile, form.get("code"))) {
                throw ApiError.fail("验证码错误或已失效");
            }
            store.user(call.session()).addProperty("ssoMobile", mobile);
            return new Router.Reply(null, "绑定成功");
        });
    }
}
