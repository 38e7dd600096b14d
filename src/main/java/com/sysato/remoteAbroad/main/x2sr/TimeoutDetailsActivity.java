/*
 * Fills the timeout details screen with an expandable list of three state headings, each with its
 * own list of explanatory lines, all read from string resources.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.os.Bundle;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.X2SRDetailAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityTimeoutDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public class TimeoutDetailsActivity extends BaseActivity<ActivityTimeoutDetailsBinding> {

	private X2SRDetailAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvents();
	}

	@Override
	protected void initEvents() {
		binding.title.setTitle(getString(R.string.x2sr_details));
		List<String> groupData  = new ArrayList<>();
		groupData.add(getString(R.string.x2sr_working));
		groupData.add(getString(R.string.x2sr_working2));
		groupData.add(getString(R.string.x2sr_working3));
		// childData is filled in the same order as groupData, so the first heading gets three
		// lines and the other two get one each. Adding a heading needs a matching child list at
		// the same position.
		List<List<String>> childData = new ArrayList<>();

		List<String> child0 = new ArrayList<>();
		child0.add(getString(R.string.x2sr_blocked));
		child0.add(getString(R.string.x2sr_bucket));
		child0.add(getString(R.string.x2sr_outlet));
		childData.add(child0);
		List<String> child = new ArrayList<>();
		child.add(getString(R.string.x2sr_properly));
		childData.add(child);
		List<String> child2 = new ArrayList<>();
		child2.add(getString(R.string.x2sr_service));
		childData.add(child2);

		mAdapter = new X2SRDetailAdapter(this, groupData, childData );
		binding.elvDetail.setAdapter(mAdapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_timeout_details;
	}
}
