/*
 * Declares Room access to the eaf_material table. It supports bulk insert with replacement, delete
 * by row id or by worksheet, and listing all materials of one worksheet.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;

import java.util.List;

@Dao
public interface EafMaterialDao {

    /**
     * onConflict 1 is REPLACE, so a row clashing on a key is removed and the new one stored.
     */
    @Insert(onConflict = 1)
    public List<Long> insert(final EafMaterial... materialBeans);

    @Query("DELETE FROM eaf_material WHERE id =:id")
    public int deleteEafMaterial(final long id);

    @Query("DELETE FROM eaf_material WHERE worksheetId =:worksheetId")
    public int deleteEafMaterialByWorksheetId(final long worksheetId);

    @Query("SELECT * FROM eaf_material WHERE worksheetId =:worksheetId")
    public List<EafMaterial> queryEafMaterial(final long worksheetId);

}
