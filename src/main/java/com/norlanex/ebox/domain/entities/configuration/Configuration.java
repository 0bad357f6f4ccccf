package com.norlanex.ebox.domain.entities.configuration;

import android.util.Log;

import com.norlanex.ebox.domain.entities.BaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of DetailConfiguration entries. Lookups scan linearly and return the first match,
 * and an entry with a null code throws NullPointerException.
 */
public class Configuration extends BaseEntity {
    // Nombre de la clase
    private static final String TAG = "Configuration";

    private List<DetailConfiguration> mConfig;

    public Configuration() {
        mConfig = new ArrayList<DetailConfiguration>();
    }

    /**
     * Método que añade una {@link DetailConfiguration} al objeto internamente
     * @param dc {@link DetailConfiguration}: Objeto a añadir
     * @return {@link Boolean}: true si se ha añadido bien, false si no
     */
    public boolean add(DetailConfiguration dc) {
        return mConfig.add(dc);
    }

    /**
     * Método que devuelve una {@link DetailConfiguration} a partir de una posición de la lista.
     * @see {@link List#get(int)}
     * @param position {@link Integer}: la posición del elemento en la lista.
     * @return {@link DetailConfiguration}: la configuración.
     */
    public DetailConfiguration get(int position) {
        return mConfig.get(position);
    }

    /**
     * Returns the internal list itself, so changes by the caller alter this configuration.
     */
    public List<DetailConfiguration> getConfig() {
        return mConfig;
    }

    /**
     * Never returns null. An unknown code yields a new placeholder with code "UNKNOWN" and group
     * "L1" and logs an error. The placeholder is not added to the list.
     */
    public DetailConfiguration getDetailFromCode(String code) {
        DetailConfiguration dcResult = null;
        Iterator<DetailConfiguration> it = mConfig.iterator();
        DetailConfiguration dc = null;
        while (it.hasNext()) {
            dc = it.next();
            if (dc.getCode().equals(code)) {
                dcResult = dc;
                break;
            }
        }
        // La variable no está en la configuración, se muestra como desconocida.
        if (dcResult == null) {

            // Prepare a empty DetailConfiguration to display on graph.
            dcResult = new DetailConfiguration("UNKNOWN", "L1", "type1", "normal");
            dcResult.setGroup("L1");

            Log.e(TAG, "The code: " + code + " should exists in the configuration!!!!");
        }
        return dcResult;
    }

    /**
     * Both code and group must match. Returns null when nothing matches.
     */
    public DetailConfiguration getMapping(String txCode, String group) {
        DetailConfiguration dcResult = null;
        Iterator<DetailConfiguration> it = mConfig.iterator();
        DetailConfiguration dc = null;
        while (it.hasNext()) {
            dc = it.next();
            if (dc.getCode().equals(txCode)) {
                if (dc.getGroup().equals(group)) {
                    dcResult = dc;
                    break;
                }
            }
        }
        return dcResult;
    }

    /**
     * Returns the first entry matching both var type and group, or null.
     */
    public DetailConfiguration getMappingByVarType(String varType, String group) {
        DetailConfiguration dcResult = null;
        Iterator<DetailConfiguration> it = mConfig.iterator();
        DetailConfiguration dc = null;
        while (it.hasNext()) {
            dc = it.next();
            if (dc.getVarType().equals(varType) && dc.getGroup().equals(group)) {
                dcResult = dc;
                break;
            }
        }
        return dcResult;
    }

    public boolean isEmpty() {
        return mConfig.isEmpty();
    }

    /**
     * Establece una nueva configuración.
     */
    public void setConfig(List<DetailConfiguration> config) {
        // Keeps the given list by reference, so later add calls write into it. A null list makes
        // later calls throw.
        this.mConfig = config;
    }

    /**
     * Tamaño de la configuración.
     * @see {@link List#size()}
     */
    public int size() {
        return mConfig.size();
    }

    public int indexOf(Object variable) {
        return 0;
    }
}
