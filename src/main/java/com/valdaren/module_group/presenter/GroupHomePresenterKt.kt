package com.valdaren.module_group.presenter
