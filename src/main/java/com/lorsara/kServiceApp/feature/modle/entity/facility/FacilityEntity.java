/*
 * Declares an empty class, so its instances carry no fields or behaviour.
 */
package com.lorsara.kServiceApp.feature.modle.entity.facility;

public class FacilityEntity {
}
