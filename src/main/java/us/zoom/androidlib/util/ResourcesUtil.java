/*
 * Lets a caller read an integer resource without handling a null context or a missing id itself;
 * in both cases the caller's default comes back.
 */
package us.zoom.androidlib.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtil {

    /**
     * The integer resource's value, or defValue when there is no context or no such resource.
     */
    public static int getInteger(Context context, int id, int defValue) {
        if (context == null) {
            return defValue;
        }
        try {
            return context.getResources().getInteger(id);
        } catch (Resources.NotFoundException e) {
            return defValue;
        }
    }
}
