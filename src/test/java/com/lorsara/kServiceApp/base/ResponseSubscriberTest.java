package com.lorsara.kServiceApp.base;

import static org.junit.Assert.assertEquals;

import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResult;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseSubscriberTest {

    private final List<String> heard = new ArrayList<>();

    private ResponseSubscriber<String> subscriber() {
        return new ResponseSubscriber<>(new LoadingSubscriber<String>() {
            @Override
            public void onSuccessResponse(NetResult result) {
                heard.add("reply:" + result.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                heard.add("data:" + data);
            }

            @Override
            public void onFail(NetError error) {
                heard.add("fail:" + error.getCode() + ":" + error.getMessage());
            }
        });
    }

    private static InfoResponse<String> reply(int code, String message, String data) {
        InfoResponse<String> response = new InfoResponse<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    @Test
    public void successGivesTheReplyThenTheData() {
        Flowable.just(reply(0, "成功", "token")).subscribe(subscriber());
        assertEquals(Arrays.asList("reply:成功", "data:token"), heard);
    }

    @Test
    public void refusalGivesTheServersMessage() {
        Flowable.just(reply(1, "密码错误", null)).subscribe(subscriber());
        assertEquals(Collections.singletonList("fail:1:密码错误"), heard);
    }

    @Test
    public void unauthorizedGivesTheServersCodeAndMessage() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"code\":401,\"message\":\"登录已失效\"}");
        Flowable.<InfoResponse<String>>error(new HttpException(Response.error(401, body))).subscribe(subscriber());
        assertEquals(Collections.singletonList("fail:401:登录已失效"), heard);
    }
}
