package com.talrivan.chain.ui.activity.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.EditCardBinding;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EditCardActivity extends BaseActivity {

    public EditCardBinding binding;

    public int cardType3;
    public String cardId2;
    public ArrayList<String> dutyList;

    @Override
    public int getLayoutId() {

        return 0;
    }

    public TextView typeLabel, nameLabel,companyNameText;
    public EditText companyCodeInput;
    public ImageView addIcon;


    @Override
    public void onCreate(Bundle saveInstanceState) {
        binding = EditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(saveInstanceState);


    }


    // 判断邮箱格式（空字符串视为合法）
    public final boolean isValidEmail(String email) {
        // A null email throws here instead of returning false.
        if (email.equals("")) {
            return true;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // 判断手机格式
    public final boolean isValidPhone(String mobile) {
        // The number must be exactly 11 digits, starting with 1 and then 3–9. For example,
        // "13812345678" passes, while "12812345678" and " 13812345678" fail.
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.matches(regex, mobile);
    }

    // 给每一项加上双引号后转成列表字符串

    public final String joinQuoted(List<String> list) {
        // ["a","b"] becomes ["a", "b"] with the quotes kept and no escaping. An empty list gives
        // "[]".
        return list.stream()
                .map(s -> "\"" + s + "\"")
                .collect(Collectors.toList())
                .toString();
    }

    // 拍摄照片

    public final void openCamera() {
        // The file name comes from the current time in milliseconds and is kept in cardId2 so it
        // outlives this call. Two captures within the same millisecond would reuse one name.
        cardId2 = System.currentTimeMillis() + ".jpg";
        String bucket = Environment.getExternalStorageState();
        if (bucket.equals(Environment.MEDIA_MOUNTED)) {
            try {
                String phonePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image";
                File phonePathFile = new File(phonePath);
                if (!phonePathFile.exists()) {
                    phonePathFile.mkdirs();
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(phonePathFile, cardId2);
                Uri outUri;
                int currentApiVersion = Build.VERSION.SDK_INT;
                if (currentApiVersion >= Build.VERSION_CODES.N) {
                    outUri = FileProvider.getUriForFile(this,
                            getPackageName() + ".fileprovider", file);
                } else {
                    outUri = Uri.fromFile(file);
                }
                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                // With EXTRA_OUTPUT set, the camera writes the full image to outUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException anf) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }
    }


    // 切换到企业
    public final void showEnterpriseMode() {
        binding.includedGovernment.tvDefined.setVisibility(View.GONE);
        companyNameText.setVisibility(View.VISIBLE);
        companyCodeInput.setVisibility(View.GONE);
        addIcon.setVisibility(View.VISIBLE);
        binding.tvPostStar.setVisibility(View.VISIBLE);
        typeLabel.setText("企业");
        typeLabel.setTextColor(getResources().getColor(R.color.black));
        nameLabel.setText("企业名称");
        companyNameText.setText("请添加企业名称");
        companyNameText.setTextColor(getResources().getColor(R.color.color_edit_hint));
        // A value of 2 marks enterprise mode.
        cardType3 = 2;
        clearForm();
        binding.clCompany.setVisibility(View.VISIBLE);
        binding.clPartTime.setVisibility(View.VISIBLE);
        binding.includedAbout.aboutLayout.setVisibility(View.VISIBLE);
        binding.includedCompany.companyLayout.setVisibility(View.GONE);


    }

}
