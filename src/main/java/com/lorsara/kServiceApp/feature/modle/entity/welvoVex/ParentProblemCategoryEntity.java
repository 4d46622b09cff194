/*
 * Models a top-level problem category that is both parcelled into a Bundle and shown as an
 * expandable level-0 row. Parcelling carries only id, name and parentId. The expandable children
 * are not written, so a category rebuilt from a Parcel has no children.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top-level problem category (GET /maapi/was/worksheetdivisioncategories). Each one is a tab
 * of the category picker, handed to its fragment in a Bundle, and a row that expands into its
 * child categories.
 */
public class ParentProblemCategoryEntity extends AbstractExpandableItem<ChildProblemCategoryEntity>
        implements Parcelable, MultiItemEntity {
    private int id;
    private String name;
    private int parentId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Kept because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public ParentProblemCategoryEntity() {
    }

    /**
     * Must read in the order writeToParcel writes (int, string, int); reordering either side mixes
     * up the values.
     */
    protected ParentProblemCategoryEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
    }

    /**
     * The Parcelable contract needs a public static field with this exact name to rebuild the
     * category from a Bundle.
     */
    public static final Creator<ParentProblemCategoryEntity> CREATOR = new Creator<ParentProblemCategoryEntity>() {
        @Override
        public ParentProblemCategoryEntity createFromParcel(Parcel source) {
            return new ParentProblemCategoryEntity(source);
        }

        @Override
        public ParentProblemCategoryEntity[] newArray(int size) {
            return new ParentProblemCategoryEntity[size];
        }
    };

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Item types are those of ProblemCategoryAdapter: 0 parent, 1 second level, 2 division.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
