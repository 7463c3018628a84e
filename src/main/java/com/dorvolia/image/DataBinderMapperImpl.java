/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder first translates
 * layout resource ids into small local ids through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before constructing the binding.
 * getLayoutId runs the reverse direction, from tag to resource id, through TagLayoutHolder.
 * collectDependencies lists the mappers of the base-adapters library and the base module alongside
 * this one.
 */
package com.dorvolia.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCaptureBinding;
import unnamed.ActivityTakeBinding;
import unnamed.DialogSelectPhotoBinding;
import unnamed.GridFooterBinding;
import unnamed.NimIncludeTopBarCancelBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEGRID = 2;

  private static final int LAYOUT_ACTIVITYTAKE = 3;

  private static final int LAYOUT_DIALOGSELECTPHOTO = 4;

  private static final int LAYOUT_NIMINCLUDETOPBARCANCEL = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_grid, LAYOUT_ACTIVITYIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take, LAYOUT_ACTIVITYTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_photo, LAYOUT_DIALOGSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_include_top_bar_cancel, LAYOUT_NIMINCLUDETOPBARCANCEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvolia.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0, fails the check below and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than skipped.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAPTURE: {
          // The tag must match exactly; any other value, even for the right layout, throws
          // IllegalArgumentException.
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGRID: {
          if ("layout/activity_image_grid_0".equals(tag)) {
            return new GridFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKE: {
          if ("layout/activity_take_0".equals(tag)) {
            return new ActivityTakeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHOTO: {
          if ("layout/dialog_select_photo_0".equals(tag)) {
            return new DialogSelectPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMINCLUDETOPBARCANCEL: {
          if ("layout/nim_include_top_bar_cancel_0".equals(tag)) {
            return new NimIncludeTopBarCancelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nim_include_top_bar_cancel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null at once, before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, a known layout with a tagged first view still returns null; only a
      // missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the map both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  /**
   * The map lives in a nested class, so it is filled on the first access from getLayoutId, not
   * when the mapper class is loaded.
   */
  public static class TagLayoutHolder {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/activity_capture_0", R.layout.activity_capture);
      tagToLayoutId.put("layout/activity_image_grid_0", R.layout.activity_image_grid);
      tagToLayoutId.put("layout/activity_take_0", R.layout.activity_take);
      tagToLayoutId.put("layout/dialog_select_photo_0", R.layout.dialog_select_photo);
      tagToLayoutId.put("layout/nim_include_top_bar_cancel_0", R.layout.nim_include_top_bar_cancel);
    }
  }

}
