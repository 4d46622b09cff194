package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import static com.lorsara.kServiceApp.TestSession.column;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;

@RunWith(RobolectricTestRunner.class)
public class CustomerTagTest {

    @Test
    public void tagTheOwnerOfAChosenRoom() throws Exception {
        TestSession.signIn();
        CustomerTagActivity activity = Robolectric.buildActivity(CustomerTagActivity.class).setup().get();
        CustomerVisitTest.pickFirstRoom(activity);
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> "租户|".equals(column(tags, R.id.flow_text)));

        // tag type 业主类型 (the first), owner type 普通业户 (the first), in litigation
        activity.findViewById(R.id.itv_tag_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        activity.findViewById(R.id.itv_customer_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        activity.findViewById(R.id.checkbox_select).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> "租户|普通业户·涉诉|".equals(column(tags, R.id.flow_text)));
    }
}
