/*
 * Binds each project of a journey group: its name, the raised and wanted amounts, and one button
 * per model. The signed-in user's own model gets a disabled button with just the nickname. A model
 * already followed gets a disabled followed button. Any other model gets an enabled follow button
 * that posts JourneyTakeDetailActivity.AddFollowEvent with the model's uid on RxBus.
 */
package com.zennolin.ixiuren.ui.journery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.JourneyGroup;
import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * A project of a journey group: its name, what it raised of what it wants, and its models, each
 * with a follow button (none for the signed-in user) that posts AddFollowEvent.
 */
public class JourneyTakeDetailAdapter extends SuperAdapter<JourneyProject> {

  /**
   * Used on each bind to find the signed-in user's uid.
   */
  private final UserStorage mUserStorage;

  public JourneyTakeDetailAdapter(Context context, JourneyGroup group, List<JourneyProject> items,
      int layoutResId, UserStorage userStorage) {
    super(context, items, layoutResId);
    mUserStorage = userStorage;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      JourneyProject item) {
    holder.setText(R.id.project_name, item.getName());
    holder.setText(R.id.project_amount, mContext.getString(R.string.project_amount,
        StringUtils.formatEmptyNull(item.getAmount_invested()),
        StringUtils.formatEmptyNull(item.getAmount_wanted())));
    LinearLayout models = holder.findViewById(R.id.project_models);
    // Rows are reused, so buttons from an earlier binding are removed before new ones are added.
    models.removeAllViews();
    // getLoginUser must return a user here, since its uid is read on every bind, even for a
    // project without models.
    String me = mUserStorage.getLoginUser().getZennolin_uid();
    // A null model list leaves the area empty after the clearing above.
    if (item.getM() == null) {
      return;
    }
    for (final Model model : item.getM()) {
      Button button = new Button(mContext);
      // The null check keeps a model with no uid from matching; such a model falls through to the
      // follow checks.
      if (model.getZennolin_uid() != null && model.getZennolin_uid().equals(me)) {
        button.setText(model.getNickname());
        button.setEnabled(false);
      } else if ("1".equals(model.getIs_follow())) {
        button.setText(mContext.getString(R.string.model_followed, model.getNickname()));
        button.setEnabled(false);
      } else {
        button.setText(mContext.getString(R.string.model_follow, model.getNickname()));
        button.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The adapter does not call the server itself; it posts the event, and the button
            // stays enabled until the row is bound again.
            RxBus.getDefault()
                .post(new JourneyTakeDetailActivity.AddFollowEvent(model.getZennolin_uid()));
          }
        });
      }
      models.addView(button);
    }
  }
}
