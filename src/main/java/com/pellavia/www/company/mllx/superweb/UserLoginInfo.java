/*
 * Pairs the login and user entities so one reply serializes both together.
 */
package com.pellavia.www.company.mllx.superweb;

import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;

public class UserLoginInfo {
  public LoginEntity login;
  public UserEntity user;
}
