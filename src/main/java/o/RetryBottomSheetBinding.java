/*
 * View binding for the retry bottom sheet. inflate creates the view tree, and bind looks up the
 * required children, failing with the name of the first missing id. Only the two buttons are kept;
 * the title and description are checked for presence but not stored.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RetryBottomSheetBinding implements ViewBinding
{
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;
	public final MaterialButton btnActionLater;

	public final MaterialButton btnActionRetry;

	private RetryBottomSheetBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
									MaterialButton btnActionLater, MaterialButton btnActionRetry)
	{

		this.rootView = rootView;
		this.btnActionLater = btnActionLater;
		this.btnActionRetry = btnActionRetry;
	}

	@Override
	public View getRoot()
	{
		return getRootView();
	}

	public androidx.constraintlayout.widget.ConstraintLayout getRootView()
	{
		return rootView;
	}

	public static RetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
												boolean attachToParent)
	{

		// Inflating unattached and adding the view afterwards makes the returned root the inflated
		// layout rather than the parent.
		View root = inflater.inflate(R.layout.fragment_retry_bottom_sheet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static RetryBottomSheetBinding bind(View rootView)
	{
		int id;
		missingId:
		{
			// id is updated before each lookup, so after a break it names the view that was not
			// found. For example, a missing retry button puts its resource name in the message.
			id = R.id.btn_action_later;
			MaterialButton btnActionLater = rootView.findViewById(id);
			if (btnActionLater == null) {
				break missingId;
			}

			id = R.id.btn_action_retry;
			MaterialButton btnActionRetry = rootView.findViewById(id);
			if (btnActionRetry == null) {
				break missingId;
			}

			id = R.id.tv_description;
			TextView tvDescription = rootView.findViewById(id);
			if (tvDescription == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout, so any other root type throws
			// ClassCastException.
			return new RetryBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnActionLater,
					btnActionRetry);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
