package config;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the photo tools (not app.config.AppConfig, the build-info holder).
 */
public class AppConfig {

    /** Folder that saved ID photos go to; ends with a separator. */
    public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "DCIM" + File.separator + "IdPhoto" + File.separator;
}
