/*
 * Hands back the current measure through FilterRepository.getMeasureInfo, which reads it from the
 * global application info.
 */
package common.shared.support.helpers;

import com.norlanex.ebox.domain.entities.business.MeasureInfo;

import ebox.data.filter.repository.FilterRepository;

public class SharedHelpers {

    /** The app's current measure. */
    public static MeasureInfo currentMeasure() {
        return FilterRepository.getMeasureInfo();
    }
}
