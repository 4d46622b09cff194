/*
 * A bottom-anchored picker dialog with up to three wheels, a search box and a wheel for search
 * results. The fragment arguments decide which wheels are shown, what data they hold and whether
 * the search box is shown. Typed text is passed to the listener, which may call showSearchResults
 * to hide the three wheels and show the results wheel instead. Clearing the text brings the wheels
 * back. Confirm reports the three wheel positions when the query is empty, and the position on the
 * results wheel otherwise. Every listener call checks for a null listener, so all events are
 * optional.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;

import util.StringUtils;

import display.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择模态框
 */
public class SearchDialogFragment extends BaseDialogFragment {
	private WheelDialogListener wheelListener;
	/**
	 * Wheel selection callbacks use these lists to pass the text of the chosen item, so each list
	 * must match its wheel's data. onDestroy sets all three to null.
	 */
	private ArrayList<String> leftItems, middleItems, rightItems;
	private Button cancelButton, confirmButton;
	private WheelPicker leftWheel, middleWheel, rightWheel;
	/**
	 * Each flag defaults to true when its argument is absent.
	 */
	private boolean leftShow, middleShow, rightShow, editable;
	private WheelPicker searchWheel;
	private String leftLabel, rightLabel;
	private SearchView searchView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_wheel_dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		// The animation style is set on the window attributes. setLayout then stretches the dialog
		// to the screen width and keeps its current height.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.WheelDialog_Animation;
		getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(mContext),
				getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		leftItems = arguments.getStringArrayList("left_wheel");
		middleItems = arguments.getStringArrayList("middle_wheel");
		rightItems = arguments.getStringArrayList("right_wheel");
		leftShow = arguments.getBoolean("left_show", true);
		middleShow = arguments.getBoolean("middle_show", true);
		rightShow = arguments.getBoolean("right_show", true);
		leftLabel = arguments.getString("dialog_left");
		rightLabel = arguments.getString("dialog_right");
		editable = arguments.getBoolean("edit", true);
	}

	@Override
	protected void initViews(View contentView) {
		cancelButton = (Button) contentView.findViewById(R.id.button_cancel);
		confirmButton = (Button) contentView.findViewById(R.id.button_confirm);
		leftWheel = (WheelPicker) contentView.findViewById(R.id.wheel_left);
		middleWheel = (WheelPicker) contentView.findViewById(R.id.wheel_middle);
		rightWheel = (WheelPicker) contentView.findViewById(R.id.wheel_right);
		searchWheel = (WheelPicker) contentView.findViewById(R.id.wp_search);
		searchView = (SearchView) contentView.findViewById(R.id.sv_content);
		leftWheel.setVisibility(leftShow  ? View.VISIBLE : View.GONE);
		middleWheel.setVisibility(middleShow  ? View.VISIBLE : View.GONE);
		rightWheel.setVisibility(rightShow  ? View.VISIBLE : View.GONE);
		searchView.setVisibility(editable  ? View.VISIBLE : View.GONE);
		leftWheel.setCyclic(false);
		middleWheel.setCyclic(false);
		rightWheel.setCyclic(false);
		searchWheel.setCyclic(false);
		// A null list is skipped, so a wheel whose argument is missing keeps the data it already
		// has.
		setWheelData(leftItems, middleItems, rightItems);

		// Styles the text field inside the SearchView. Turning iconified-by-default off keeps the
		// field expanded instead of showing only an icon.
		SearchView.SearchAutoComplete text = searchView.findViewById(R.id.search_src_text);
		text.setTextColor(getResources().getColor(R.color.c_404040));
		text.setHintTextColor(getResources().getColor(R.color.c_404040));
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		searchView.setQueryHint(getResources().getString(R.string.was_search));
		searchView.setIconifiedByDefault(false);
		searchView.setFocusable(false);
	}

	/**
	 * Neither button closes the dialog here. onConfirmClicked passes the dialog to the listener so
	 * that it can do so.
	 */
	@Override
	protected void onCancel() {

	}

	@Override
	protected void bindListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (wheelListener != null) {
					wheelListener.onCancelClicked();
				}
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (wheelListener != null) {
					// With an empty query, all three positions are reported, including those of
					// hidden wheels. Otherwise the query is cleared first, which calls
					// onQueryTextChange with empty text, restores the wheels and hides the results
					// wheel. Its current position is then read and reported.
					if (StringUtils.isEmpty(searchView.getQuery().toString())) {
						wheelListener.onConfirmClicked(SearchDialogFragment.this,
								            leftWheel.getCurrentItemPosition(),
											middleWheel.getCurrentItemPosition(),
											rightWheel.getCurrentItemPosition());

					} else {
						searchView.setQuery("", false);
						wheelListener.onSearchResultSelected(searchWheel.getCurrentItemPosition());
					}
				}
			}
		});
		leftWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
			@Override
			public void onWheelScrollStateChanged(int state) {

			}

			@Override
			public void onWheelSelected(int position) {
				if (wheelListener != null) {
					// The position indexes leftItems, so the list must hold the same data as the
					// wheel. The middle and right wheels work the same way with their own lists.
					wheelListener.onLeftWheelChanged(position, leftItems.get(position));
				}
			}

			@Override
			public void onWheelScrolled(int position) {

			}
		});
		rightWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
			@Override
			public void onWheelScrollStateChanged(int state) {

			}

			@Override
			public void onWheelSelected(int position) {
				if (wheelListener != null) {
					wheelListener.onRightWheelChanged(position,  rightItems.get(position));
				}
			}

			@Override
			public void onWheelScrolled(int firstPosition) {

			}
		});
		middleWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
			@Override
			public void onWheelScrollStateChanged(int state) {

			}

			@Override
			public void onWheelSelected(int position) {
				if (wheelListener != null) {
					wheelListener.onMiddleWheelChanged(position, middleItems.get(position));
				}
			}

			@Override
			public void onWheelScrolled(int position) {

			}
		});

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				if (wheelListener != null) {
					wheelListener.onQuerySubmitted(query);
				}
				// Returning false lets the SearchView carry out its default action after the
				// listener is notified.
				return false;
			}
			@Override
			public boolean onQueryTextChange(String newText) {
				// Clearing the query restores the wheels allowed by the show flags, and hides the
				// results wheel.
				if (StringUtils.isEmpty(newText.toString())) {
					leftWheel.setVisibility(leftShow ? View.VISIBLE : View.GONE);
					middleWheel.setVisibility(middleShow ? View.VISIBLE : View.GONE);
					rightWheel.setVisibility(rightShow ? View.VISIBLE : View.GONE);
					searchWheel.setVisibility(View.GONE);
				} else if (wheelListener != null) {
					// Non-empty text only notifies the listener. The wheels change only if the
					// listener calls showSearchResults.
					wheelListener.onSearchQueryChanged(newText);
				}
				return false;
			}
		});

	}

	private void setWheelData(List<String> ls, List<String> ms, List<String> rs) {
		if (ls != null) {
			leftWheel.setData(ls);
		}
		if (ms != null) {
			middleWheel.setData(ms);
		}
		if (rs != null) {
			rightWheel.setData(rs);
		}

		rightWheel.getData();

	}


	public void showSearchResults(List<String> matchingData) {
		// A null or empty result leaves the current wheels as they are, so a search with no
		// matches still shows the three wheels.
		if (matchingData == null || matchingData.size() == 0) return;
		searchWheel.setData(matchingData);
		leftWheel.setVisibility(View.GONE);
		middleWheel.setVisibility(View.GONE);
		rightWheel.setVisibility(View.GONE);
		searchWheel.setVisibility(View.VISIBLE);
	}

	public void setWheelDialogListener(WheelDialogListener listener) {
		this.wheelListener = listener;
	}

	/**
	 * 对话框的监听器
	 */
	public interface WheelDialogListener {
		void onCancelClicked();
		void onConfirmClicked(DialogFragment dialog, int left, int middle, int right);
		void onQuerySubmitted(String query);
		void onSearchQueryChanged(String query);
		void onSearchResultSelected(int position);
		void onLeftWheelChanged(int position,String item);
		void onMiddleWheelChanged(int position,String item);
		void onRightWheelChanged(int position,String item);
	}

	/**
	 * Updates the field and the wheel together so selection callbacks index the right list.
	 */
	public void setMiddleData(ArrayList<String> maintainertype) {
		middleItems = maintainertype;
		// The arguments keep the list too: onCreate reads them each time the dialog is shown.
		getArguments().putStringArrayList("middle_wheel", maintainertype);
		// The wheel is null until initViews runs. Until then the list reaches it through the
		// arguments when the views are built.
		if (middleWheel != null) {
			middleWheel.setData(maintainertype);
		}
	}

	/**
	 * Works like setMiddleData: it updates the field, the arguments and, once built, the right
	 * wheel.
	 */
	public void setRightData(ArrayList<String> maintainerItem) {
		rightItems = maintainerItem;
		getArguments().putStringArrayList("right_wheel", maintainerItem);
		if (rightWheel != null) {
			rightWheel.setData(maintainerItem);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After destroy, the lists are read again from the arguments in onCreate, which
		// setMiddleData and setRightData keep up to date.
		leftItems = null;
		middleItems = null;
		rightItems = null;
	}
}
