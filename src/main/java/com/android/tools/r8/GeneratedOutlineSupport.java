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
