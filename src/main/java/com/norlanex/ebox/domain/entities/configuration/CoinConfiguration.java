/*
 * Holds a list of country entries, each pairing a name with a code, set through setCountry and
 * read back through getCountry; the list stays null until it is set.
 */
package com.norlanex.ebox.domain.entities.configuration;

import java.util.List;

/** The coins offered for the cost setting (raw file "coins"). */
public class CoinConfiguration {
    private List<CountryEntity> country;

    public List<CountryEntity> getCountry() {
        return country;
    }

    public void setCountry(List<CountryEntity> country) {
        this.country = country;
    }

    /**
     * One entry of the list, a name and a code; both stay null until their setters run or a binder
     * fills them.
     */
    public static class CountryEntity {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
