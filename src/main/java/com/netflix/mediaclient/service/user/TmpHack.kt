package com.netflix.mediaclient.service.user
class RefreshAccountWorkflow { interface RefreshAccountCallback }
class NgpLoginConfig
