/*
 * Static accessors that read and write the protected status and error fields of ResultBaseJson
 * from outside the class. They only work because protected members are visible within the same
 * package, so this helper must stay in ResultBaseJson's package.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import com.norlanex.ebox.domain.entities.json.ErrorEntity;

public class ResultBaseJson$$PackageHelper {

    public static void accessResultBaseJson$FS$status(ResultBaseJson resultBaseJson, String status) {
        resultBaseJson.status = status;
    }

    public static void accessResultBaseJson$FS$error(ResultBaseJson resultBaseJson, ErrorEntity error) {
        resultBaseJson.error = error;
    }

    public static ErrorEntity accessResultBaseJson$FG$error(ResultBaseJson resultBaseJson) {
        return resultBaseJson.error;
    }

    public static String accessResultBaseJson$FG$status(ResultBaseJson resultBaseJson) {
        return resultBaseJson.status;
    }
}
