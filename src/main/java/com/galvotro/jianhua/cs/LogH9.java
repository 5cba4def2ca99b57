/*
 * Checks the APK signing certificate and limits logging to debuggable builds. CheckAppCer reads
 * the first signature of the running package and parses it as an X.509 certificate. It hashes the
 * certificate with SHA-1, formats the digest as colon-separated upper-case hex and strips the
 * colons. It then compares the 40-character result with one of two expected constants, chosen by
 * whether the build is debuggable. Each outcome is logged through L, which prints only when the
 * debuggable flag is set.
 */
package com.galvotro.jianhua.cs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class LogH9 {

    public static boolean CheckAppCer(Context context) {
        String ZLvers = "";
        if (isApkInDebug(context)) {
            ZLvers = "D039D72B53D375F21CC0EA92CB79138D7903C58A";
        } else {
            // 生产版本
            ZLvers = "D4DB7BB4CAEE29CBCCD081044D28431F86F834A9";
        }

        String itvcer = getCertificateSHA1Fingerprint(context);

        // A SHA-1 digest is 20 bytes, formatted as 20 hex pairs and 19 colons, which is 59
        // characters. Removing the colons leaves exactly 40, so any other length is reported as a
        // failed check without comparing.
        String cer_g = itvcer.replace(":", "");

        if (cer_g.length() != 40) {
            L(context, "", "签名error:" + cer_g);
            return false;
        } else {
            if (cer_g.equals(ZLvers)) {
                L(context, "", "签名ok:" + cer_g);
                return true;
            } else {
                L(context, "", "签名error:" + cer_g);
                return false;
            }
        }


    }

    /**
     * 日志打印 仅当调试模式下
     */
    public static void L(Context context, String L1, String L2) {
        if (isApkInDebug(context)) {
            // The tag carries the class name of the passed context, so log lines from different
            // callers can be told apart.
            Log.i("MyAPP_Log-" + context.getClass().getName(), " ---A--- " + L1 + " ---B--- " + L2);
        }
    }

    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString sign-extends negative bytes. Byte -1 gives ffffffff and is cut
            // to its last two digits, ff. Byte 5 gives 5 and is padded to 05. After upper-casing,
            // the output is FF and 05.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // A colon goes between pairs but not after the last one, so three bytes become
            // AA:BB:CC.
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    /**
     * 获取APP的数字证书摘要SHA1
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();

        //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意，
        //在用其他包名的前提是，此方法传递的参数 Context 应该是对应包的上下文。
        String packageName = context.getPackageName();

        //返回包括在包中的证书信息
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is hashed. Any further signatures the package carries are not
        // checked.
        byte[] cert = signatures[0].toByteArray();
        //将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);
        //证书工厂类
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //X509 证书，X.509 是一种非常通用的证书格式
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // hexString stays null when the SHA1 digest or the certificate encoding throws, and that
        // null is what gets returned.
        String hexString = null;
        try {
            //摘要算法的类，这里使用 SHA1
            MessageDigest md = MessageDigest.getInstance("SHA1");
            //计算证书的SHA1摘要
            byte[] publicKey = md.digest(c.getEncoded());
            //字节到十六进制的格式转换
            hexString = byte2HexFormatted(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * 判断是否debug版本
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute. An exception while
            // reading it counts as a non-debug build.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
