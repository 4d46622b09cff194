/*
 * Callback through which the grouped assisting-people list is delivered, both after a successful
 * response and after a failure.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;

public interface AssistingPeopleListener{
   void getAssistingPeopleSuccess(ArrayList<DataListEntity> dataListEntities);
}
