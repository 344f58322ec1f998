package com.valdaren.module_ui.widget.common_dialog
