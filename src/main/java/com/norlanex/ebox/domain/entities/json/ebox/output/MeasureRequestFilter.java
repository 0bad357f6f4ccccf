/*
 * Adds two nullable Long offsets and an int sample to the variable-index list it inherits from
 * RealtimeRequestFilter, all as plain get/set properties.
 */
package com.norlanex.ebox.domain.entities.json.ebox.output;

public class MeasureRequestFilter extends RealtimeRequestFilter
{
    protected Long offsetEnd;
    protected Long offsetIni;
    /**
     * A primitive int, so it reads 0 until setSample is called, whereas the offsets stay null
     * until set.
     */
    protected int sample;

    public Long getOffsetEnd()
    {
        return offsetEnd;
    }

    public Long getOffsetIni()
    {
        return offsetIni;
    }

    public int getSample()
    {
        return sample;
    }

    public void setOffsetEnd(Long offsetEnd)
    {
        this.offsetEnd = offsetEnd;
    }

    public void setOffsetIni(Long offsetIni)
    {
        this.offsetIni = offsetIni;
    }

    public void setSample(int sample)
    {
        this.sample = sample;
    }
}
