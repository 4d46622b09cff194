/*
 * Holds a list of AllocationItemBody entries in the package-private listBody field. The getter and
 * setter pass the list reference through with no copy or null check.
 */
package com.lorsara.kServiceApp.feature.modle.special_task.body;

import java.util.List;

public class AllocationBody {
    List<com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody> listBody;

    public List<com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody> getListBody() {
        return listBody;
    }

    public void setListBody(List<com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody> listBody) {
        this.listBody = listBody;
    }
}
