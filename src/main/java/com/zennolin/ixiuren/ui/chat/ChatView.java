/*
 * View contract with callbacks for a reward configuration list together with its user, and for a
 * successful reward.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface ChatView extends MvpView {
     void rewardFormConfig(List<Integer> listRewardConfig,User user);
     void rewardsuccess();

}
