/*
 * Shows the nickname, gender icon and birthday of a user passed in the intent, and lets them set
 * an avatar before moving on to the main screen. A tap on uploadIv checks the permissions and then
 * opens a single-image picker. The picked photo is compressed off the main thread, cropped,
 * previewed and handed to UploadService. An UpdateAvatarEvent arriving on RxBus then stores the
 * new avatar on mUser and enables the next button. The user must arrive under the "mUser" extra,
 * as actionStart puts it, before initUiAndListener reads it.
 */
package com.zennolin.ixiuren.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.PermissionsActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.utils.FileUtils;
import com.zennolin.ixiuren.utils.PermissionsChecker;
import com.zennolin.ixiuren.widget.PickImageHelper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadAvatarActivity extends BaseActivity {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.uploadIv)
    ImageView uploadIv;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.bt_next)
    Button btNext;

    @Inject
    PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * Checked together: if any one is missing, the tap goes to PermissionsActivity instead of the
     * picker.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Read from the intent, updated with the avatar when the upload event arrives, and its uid is
     * sent with the upload.
     */
    private User mUser;

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_upload_avatar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_continue, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The continue item opens the main screen whether or not an avatar has been uploaded.
        if (item.getItemId() == R.id.contin) {
            startActivityRightLeft(MainActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initUiAndListener() {
        // The key must match the one actionStart uses.
        mUser = (User) getIntent().getSerializableExtra("mUser");

        // Stays unclickable until an UpdateAvatarEvent arrives.
        btNext.setClickable(false);
        uploadIv.setOnClickListener(this);
        // Shown as month-day, for example month 3 and day 14 give "3-14".
        birthday.setText(
                mUser.getBirth_month() + "-" + mUser.getBirth_day());
        nickname.setText(mUser.getNickname());
        // Any gender other than "m" or "f" leaves the sex image as the layout set it.
        if ("m".equals(mUser.getGender())) {
            sex.setImageResource(R.drawable.icon_man);
        } else if ("f".equals(mUser.getGender())) {
            sex.setImageResource(R.drawable.icon_woman);
        }
        // Kept in compositeSubscription so this subscription shares that container's lifetime.
        // Each event makes the button clickable and pink.
        compositeSubscription.add(
                RxBus.getDefault()
                        .toObserverable(UpdateAvatarEvent.class)
                        .subscribe(new Action1<UpdateAvatarEvent>() {
                            @Override
                            public void call(UpdateAvatarEvent event) {
                                showCustomToast("上传成功");
                                mUser.setAvatar(event.avatar);
                                btNext.setClickable(true);
                                btNext.setBackgroundColor(
                                        getResources().getColor(R.color.btnPink));
                            }
                        })
        );
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only uploadIv gets this listener here, in initUiAndListener.
        switch (v.getId()) {
            case R.id.bt_next:
                startActivityRightLeft(MainActivity.class);
                break;
            case R.id.uploadIv:
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    // The picker waits for the grant: the next tap opens it.
                    PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
                    break;
                }
                // Requests a cropped, single, square 720 by 720 image.
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.set_head_image;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 720;
                PickImageHelper.pickImage(this, option, mOnHanlderResultCallback);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarLeftEnable(false);
        updateTitle("上传头像");
    }

    /**
     * 单选回调接口
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Only the first photo is used, matching the single-select option.
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            if (resultList != null) {
                compressoriginPhoto(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Shows a waiting dialog and then shrinks the photo into a JPEG at quality 75 with neither
     * side above 1800 pixels, so a 3600-pixel-wide photo comes out at most 1800 wide. The work
     * runs on a new thread and the result comes back on the main thread, where the dialog is
     * hidden and the cropper opens with the same 720 by 720 options as the picker.
     */
    public void compressoriginPhoto(String photoPath) {
        showWaiting("");
        Compressor compressor = new Compressor.Builder(this)
                .setMaxWidth(1800)
                .setMaxHeight(1800)
                .setQuality(75)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath("data/data/com.zennolin.ixiuren/zennolin")
                .build();

        compressor.compressToFileAsObservable(new File(photoPath))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        hideWaiting();
                        // A null result only hides the dialog; no cropper opens.
                        if (file != null) {
                            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                            option.titleResId = R.string.set_head_image;
                            option.crop = true;
                            option.multiSelect = false;
                            option.cropOutputImageWidth = 720;
                            option.cropOutputImageHeight = 720;
                            PickImageHelper.cropImage(UploadAvatarActivity.this, file.getAbsolutePath(), option, mCropOnHanlderResultCallback);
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

    /**
     * Receives the cropped image and drives the rest of the upload.
     */
    private GalleryFinal.OnHanlderResultCallback mCropOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // The preview shows the file that FileUtils.getUploadFile returns for the cropped
                // photo.
                File newFile = FileUtils.getUploadFile(UploadAvatarActivity.this, new File(resultList.get(0).getPhotoPath()));
                ImageLoaderUtils.getInstance().loadPic(newFile.getAbsolutePath(), avatar);
                // The upload gets the crop result list itself, the "TYPE_AVATAR_FIRST" type and
                // the user's uid. Completion is reported back through UpdateAvatarEvent.
                UploadService.launchAvatar(UploadAvatarActivity.this, resultList, "TYPE_AVATAR_FIRST", mUser.getZennolin_uid());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Carries the new avatar value. The private field is read directly by the outer class when the
     * event arrives.
     */
    public static class UpdateAvatarEvent {
        private String avatar;
        public UpdateAvatarEvent(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Puts the user in a bundle under "mUser", the key that initUiAndListener reads back, and
     * starts this screen.
     */
    public static void actionStart(Context context, User user) {
        Intent intent = new Intent(context, UploadAvatarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mUser", user);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
