// Stand-in for the outline class that the R8 shrinker generates in a release build (repeated code
// moved into shared static methods), which the first commit's classes call and no library
// supplies: only the members they call.
package com.android.tools.r8;

import com.norlanex.ebox.domain.entities.business.MeasureInfo;

import ebox.data.filter.repository.FilterRepository;

/** String building steps and the current-measure lookup shared by several classes. */
public class GeneratedOutlineSupport {

    public static StringBuilder d(String s) {
        return FilterRepository.newBuilder(s);
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String o(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static MeasureInfo b() {
        return FilterRepository.getMeasureInfo();
    }
}
