package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;

/**
 * One page of rows read from the local database, in the shape the offline H5 page reads.
 */
public class CachePageData<T> extends PageData<T> {
}
