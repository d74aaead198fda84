/*
 * Lets the user edit a group's name and avatar and returns both to the caller as an activity
 * result. The launcher passes the current name and avatar URL; the screen shows them and keeps the
 * avatar in mavatarUrl. Tapping upload opens an image picker, compresses the chosen photo off the
 * main thread, then opens a 720x720 crop, whose output path replaces mavatarUrl. The save menu
 * item puts the typed name and mavatarUrl into the result intent and finishes.
 */
package com.zennolin.ixiuren.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.imageloader.ImageDefaultConfig;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.widget.PickImageHelper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 编辑群信息,包括昵称与头像
 */

public class TeamInfoEditActivity extends BaseActivity {
    @BindView(R.id.teamName)
    EditText mteamname;
    @BindView(R.id.avatar)
    ImageView mavatar;

    public static final String TYPE = "type";
    public static final String TEAM_NAME = "team_name";
    public static final String TEAM_AVATAR = "team_avatar";

    /**
     * 群昵称修改
     */
    public static final int TYPE_NICK_AVATAR = 5;
    /**
     * 头像
     */
    private String mavatarUrl = null;

    /**
     * The type doubles as the request code, so a caller starting with TYPE_NICK_AVATAR sees 5 as
     * requestCode in onActivityResult and must match on that value.
     */
    public static void actionStart(Activity context, String teamName, String avatarUrl, int type) {
        Intent intent = new Intent(context, TeamInfoEditActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TEAM_NAME, teamName);
        intent.putExtra(TEAM_AVATAR, avatarUrl);
        context.startActivityForResult(intent, type);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_team_info_edit;
    }

    @Override
    public void initUiAndListener() {
        String teamNickName = getIntent().getStringExtra(TEAM_NAME);
        mteamname.setText(teamNickName);
        // Moving the cursor to the end of the prefilled name lets the user append rather than type
        // over it; a blank name has nothing to skip past.
        if (!StringUtils.isBlank(teamNickName)) {
            mteamname.setSelection(mteamname.length());
        }
        mteamname.requestFocus();
        // Until a new image is cropped this holds whatever the caller passed, so saving without
        // picking returns the original avatar value.
        mavatarUrl = getIntent().getStringExtra(TEAM_AVATAR);
        ImageLoaderUtils.getInstance().loadPic(mavatarUrl, mavatar, ImageDefaultConfig.getInstance().getChoiceModelConfig());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uploadAvatar) {
            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
            option.titleResId = R.string.set_head_image;
            option.crop = true;
            option.multiSelect = false;
            // Equal width and height give a square crop, 720 by 720 pixels.
            option.cropOutputImageWidth = 720;
            option.cropOutputImageHeight = 720;
            // The pick result goes to mOnHanlderResultCallback, which compresses the photo before
            // any crop happens.
            PickImageHelper.pickImage(TeamInfoEditActivity.this, option, mOnHanlderResultCallback);
        }
    }



    @Override
    public void initPresenter() {

    }

    @Override
    public void initInjector() {
        // Injection fills the user storage declared on the base activity; this screen has no
        // injected fields of its own.
        activityComponent().inject(this);

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The name is returned exactly as typed, untrimmed, and the avatar is either the caller's
        // original value or a local crop path, never an uploaded URL.
        if (item.getItemId() == R.id.saveNickname) {
            Intent data = new Intent();
            data.putExtra(TEAM_NAME, mteamname.getText().toString());
            data.putExtra(TEAM_AVATAR, mavatarUrl);
            setResult(RESULT_OK, data);
            finish();
        }
        // The base handler runs for every item, including after finish() on save.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Final step of the avatar flow: the first cropped image is shown and becomes mavatarUrl; a
     * null list leaves the previous avatar in place.
     */
    private GalleryFinal.OnHanlderResultCallback mCropOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                String photoPath = resultList.get(0).getPhotoPath();
                ImageLoaderUtils.getInstance().loadPic(photoPath, mavatar);
                mavatarUrl = photoPath;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * First step after picking: the original photo's path is handed to compression, and only the
     * first selected photo is used.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                compressoriginPhoto(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * Bounds the photo to 1800 pixels on each side and re-encodes it as JPEG at quality 75 in a
     * fixed app directory, so a 4000x3000 picture ends up no larger than 1800 on either side
     * before cropping. Work runs on a new thread and results return on the main thread, where the
     * dialog shown here is hidden on both success and error.
     */
    public void compressoriginPhoto(String originphotofie) {
        showWaiting("");
        Compressor compressor = new Compressor.Builder(this)
                .setMaxWidth(1800)
                .setMaxHeight(1800)
                .setQuality(75)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath("data/data/com.zennolin.ixiuren/zennolin")
                .build();

        compressor.compressToFileAsObservable(new File(originphotofie))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        hideWaiting();
                        // A null result only closes the dialog; the crop screen opens only for a
                        // real file.
                        if (file != null) {
                            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                            option.titleResId = R.string.set_head_image;
                            option.crop = true;
                            option.multiSelect = false;
                            option.cropOutputImageWidth = 720;
                            option.cropOutputImageHeight = 720;
                            PickImageHelper.cropImage(TeamInfoEditActivity.this, file.getAbsolutePath(), option, mCropOnHanlderResultCallback);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed compression closes the dialog as a null file does.
                        hideWaiting();
                    }
                });
    }

}
