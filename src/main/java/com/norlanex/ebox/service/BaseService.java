package com.norlanex.ebox.service;

import android.app.Service;

/**
 * 
 * @class BaseService
 * @purpose base class for other services.
 */
public abstract class BaseService extends Service {
	


}
